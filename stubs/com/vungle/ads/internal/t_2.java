// Stand-in for a Vungle SDK internal view tracker (the draw goes ahead) (not served by any registry): only the members that the project's code calls.
package com.vungle.ads.internal;

public class t_2 {
    public static boolean a(t_2 target) { return true; }
}
