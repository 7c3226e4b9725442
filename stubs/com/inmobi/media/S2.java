// Stand-in for an InMobi SDK internal view tracker (the draw goes ahead) (not served by any registry): only the members that the project's code calls.
package com.inmobi.media;

public class S2 {
    public static boolean a(S2 target) { return true; }
}
