/*
 * An immutable value holding four alpha levels, one each for dragged, focused, hovered and pressed
 * ripples, with value equality, hashing and a readable string form.
 */
package ui.ripple;

import app.bridge.BridgeHelpers;

import app.util2.AppUtils;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RippleAlpha)) return false;
        RippleAlpha r = (RippleAlpha) o;
        // Float == is used, so a NaN field makes two separate instances unequal even when built
        // from the same values, while 0.0f and -0.0f compare equal.
        return this.draggedAlpha == r.draggedAlpha && this.focusedAlpha == r.focusedAlpha && this.hoveredAlpha == r.hoveredAlpha && this.pressedAlpha == r.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order dragged, focused, hovered, pressed, starting from
        // draggedAlpha's hash times 31, with pressedAlpha's hash added last.
        return Float.hashCode(this.pressedAlpha) + AppUtils.combineFloatHash(this.hoveredAlpha, AppUtils.combineFloatHash(this.focusedAlpha, Float.hashCode(this.draggedAlpha) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // This gives text such as RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, ...), with the
        // last field and the closing ')' added by the helper.
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(this.draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(this.focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(this.hoveredAlpha);
        sb.append(", pressedAlpha=");
        return BridgeHelpers.appendFloatChar(sb, this.pressedAlpha, ')');
    }
}
