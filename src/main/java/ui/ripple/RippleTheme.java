/*
 * The contract for supplying a ripple's default color as a long and its alpha set, each read
 * through a Composer.
 */
package ui.ripple;

import runtime.Composer;

public interface RippleTheme {
    long defaultColor(Composer composer);

    RippleAlpha rippleAlpha(Composer composer);
}
