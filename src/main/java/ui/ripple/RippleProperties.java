/*
 * Mutable state shared by a ripple node: the bounded flag, the color state, an animatable alpha
 * starting at 0, a list of interactions and one Interaction slot.
 */
package ui.ripple;

import animation.Animatables;

import interaction.Interaction;

import java.util.ArrayList;

import runtime.MutableStateHolder;
import runtime.StateHolder2;

public final class RippleProperties {
    public final boolean bounded;
    public final StateHolder2 color;
    public final androidx.compose.animation.core.a_2 alpha = Animatables.create(0.0f);
    public final ArrayList interactions = new ArrayList();
    public Interaction rippleAnimation;

    public RippleProperties(boolean bounded, MutableStateHolder mutableStateHolder) {
        this.bounded = bounded;
        this.color = mutableStateHolder;
    }
}
