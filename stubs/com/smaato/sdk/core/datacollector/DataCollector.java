// Stand-in for the Smaato SDK's device data collector (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.datacollector;

public class DataCollector {
}
