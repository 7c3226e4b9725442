/*
 * A single shared ripple theme whose color and alpha choices do not depend on composition state.
 * The default color is always the same content color constant, and the alpha set is picked by
 * comparing a value derived from that color against 0.5.
 */
package ui.ripple;

import graphics.Color;

import runtime.Composer;

public final class DefaultRippleTheme implements RippleTheme {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final DefaultRippleTheme INSTANCE = new DefaultRippleTheme();

    @Override
    public final long defaultColor(Composer composer) {
        // Casting to the concrete composer type means any other Composer implementation fails here
        // with a ClassCastException.
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.S(2042140174);

        // The constant is returned as is; the call below does not change the returned value.
        long color = Color.DEFAULT_CONTENT;
        com.moloco.sdk.internal.publisher.nativead.e_2.a0(color);

        composerImpl.r(false);
        return color;
    }

    @Override
    public final RippleAlpha rippleAlpha(Composer composer) {
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.S(-1629816343);

        // light content colors get the light alpha set, dark ones the dark set
        RippleAlpha rippleAlpha = com.moloco.sdk.internal.publisher.nativead.e_2.a0(Color.DEFAULT_CONTENT) > 0.500000d ?
                androidx.compose.material.ripple.f_2.b : androidx.compose.material.ripple.f_2.c;

        composerImpl.r(false);
        return rippleAlpha;
    }
}
