/*
 * Holds a shared tween spec and a composable factory that remembers a RippleEffect. The factory
 * fills missing arguments from a bitmask, then reuses the remembered ripple until the bounded flag
 * or the radius changes.
 */
package ui.ripple;

import animation.Easings;
import animation.TweenSpec;

import graphics.Color;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.MutableStateHolder;

import unit.Dp;

public abstract class RippleDefaults {
    public static final TweenSpec spec = new TweenSpec(15, Easings.LINEAR, 2);

    public static final RippleEffect rememberRipple(boolean bounded, float radius, Composer composer, int i, int i2) {
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.S(1635163520);
        // Bit 1 means bounded was not supplied, so it defaults to true. Bit 2 means radius
        // defaults to NaN, which RippleNodeBase.drawRipple treats as a request to derive the
        // radius from the drawn size.
        if ((i2 & 1) != 0) {
            bounded = true;
        }
        if ((i2 & 2) != 0) {
            radius = Float.NaN;
        }
        // When bit 4 is set the color is unspecified, otherwise it is 0L. The color state is not a
        // remembering key, so a color change alone keeps the same RippleEffect.
        long color = (i2 & 4) != 0 ? Color.UNSPECIFIED : 0L;
        MutableStateHolder colorState = com.bumptech.glide.c_2.d0(new Color(color), composerImpl);
        Boolean boundedKey = bounded;
        Dp radiusKey = new Dp(radius);
        composerImpl.S(-3686552);
        // the ripple is only recreated when one of its keys changes
        boolean changed = composerImpl.g(boundedKey) | composerImpl.g(radiusKey);
        Object remembered = composerImpl.I();
        // EMPTY means nothing has been remembered yet, as on the first composition.
        if (changed || remembered == ComposerDefaults.EMPTY) {
            remembered = new RippleEffect(bounded, radius, colorState);
            composerImpl.a0(remembered);
        }
        composerImpl.r(false);
        RippleEffect rippleEffect = (RippleEffect) remembered;
        composerImpl.r(false);
        return rippleEffect;
    }
}
