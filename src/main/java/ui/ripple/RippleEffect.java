/*
 * The concrete ripple built by RippleDefaults.rememberRipple; it passes bounded, radius and color
 * state unchanged to its base class.
 */
package ui.ripple;

import runtime.MutableStateHolder;

public final class RippleEffect extends androidx.compose.material.ripple.d_2 {
    public RippleEffect(boolean bounded, float radius, MutableStateHolder color) {
        super(bounded, radius, color);
    }
}
