// Stand-in for the Smaato SDK's VAST scenario model (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
}
