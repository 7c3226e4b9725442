package app.ads4;

/**
 * Shared color values, each computed once at class load and never reassigned.
 */
public abstract class ThemeColors {
    public static final long green = com.moloco.sdk.internal.publisher.nativead.e_2.d(1, 135, 95);
    public static final long amber = com.moloco.sdk.internal.publisher.nativead.e_2.d(255, 209, 121);
    public static final long darkBackground = com.moloco.sdk.internal.publisher.nativead.e_2.d(28, 28, 30);
    public static final long darkSurface = com.moloco.sdk.internal.publisher.nativead.e_2.d(44, 44, 46);
    /**
     * These two are assigned in the static block below, after a call whose result is dropped.
     */
    public static final long lightGray;
    public static final long nearWhite;

    static {
        // Result is not kept.
        com.moloco.sdk.internal.publisher.nativead.e_2.d(79, 79, 79);
        lightGray = com.moloco.sdk.internal.publisher.nativead.e_2.d(189, 189, 189);
        nearWhite = com.moloco.sdk.internal.publisher.nativead.e_2.d(242, 242, 242);
    }
}
