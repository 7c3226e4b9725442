// Stand-in for the InMobi SDK's internal web-chrome dialog handler (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class R9 {
    public static void a(android.webkit.GeolocationPermissions.Callback callback, String origin, android.content.DialogInterface dialog, int which) {}
    public static void b(android.webkit.GeolocationPermissions.Callback callback, String origin, android.content.DialogInterface dialog, int which) {}
    public static void a(android.webkit.JsResult result, android.content.DialogInterface dialog, int which) {}
    public static void b(android.webkit.JsResult result, android.content.DialogInterface dialog, int which) {}
    public static void c(android.webkit.JsResult result, android.content.DialogInterface dialog, int which) {}
}
