// Stand-in for an InMobi SDK internal touch handler (a touch it does not know is left unhandled) (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class m3_2 {
    public static boolean a(m3_2 target, android.view.View view, android.view.MotionEvent event) { return false; }
    public static boolean b(m3_2 target, android.view.View view, android.view.MotionEvent event) { return false; }
    public static boolean c(m3_2 target, android.view.View view, android.view.MotionEvent event) { return false; }
    public static boolean d(m3_2 target, android.view.View view, android.view.MotionEvent event) { return false; }
}
