// Stand-in for the Smaato SDK's date-format helper (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.video.utils;

public class DateFormatUtils {
}
