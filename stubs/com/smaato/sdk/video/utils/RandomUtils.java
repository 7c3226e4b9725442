// Stand-in for the Smaato SDK's random-number helper (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.video.utils;

public class RandomUtils {
}
