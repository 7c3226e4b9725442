/*
 * The base for ripple indication nodes. Subclasses add and remove ripples for each press. This
 * class owns the shared RippleProperties and draws with the given color at the current animated
 * alpha, clipping to the drawn area when the ripple is bounded.
 */
package ui.ripple;

import coroutines.CoroutineScope;

import drawscope.CanvasDrawScope;
import drawscope.DrawContext;

import geometry.Size;

import graphics.Color;

import indication.IndicationInstance;

import interaction.Press;

import node.NodeDrawScope;

import runtime.MutableStateHolder;

public abstract class RippleNodeBase implements IndicationInstance {
    public final RippleProperties state;

    public RippleNodeBase(boolean bounded, MutableStateHolder mutableStateHolder) {
        this.state = new RippleProperties(bounded, mutableStateHolder);
    }

    public abstract void addRipple(Press press, CoroutineScope coroutineScope);

    public final void drawRipple(float radius, long color, NodeDrawScope drawScope) {
        RippleProperties rippleProperties = this.state;
        rippleProperties.getClass();
        CanvasDrawScope canvasScope = drawScope.canvasDrawScope;
        boolean z = rippleProperties.bounded;
        // A NaN radius is derived from the drawn size; any other radius is taken as dp and
        // converted to pixels. For a bounded 100x100 area, this gives about 70.7 plus 10dp in
        // pixels.
        float computeRadius = Float.isNaN(radius) ? RippleUtils.computeRadius(drawScope, z, canvasScope.getSize()) : drawScope.toPx(radius);
        float floatValue = ((Number) rippleProperties.alpha.d()).floatValue();
        // Alpha starts at 0, so at rest nothing is drawn until the animation raises it.
        if (floatValue > 0.0f) {
            long alphaColor = Color.copyWithAlpha(color, floatValue);
            if (z) {
                float width = Size.getWidth(canvasScope.getSize());
                float height = Size.getHeight(canvasScope.getSize());
                DrawContext drawContext = canvasScope.drawContext;
                // The size is saved so the draw context can be put back once the clipped drawing
                // is done.
                long savedSize = drawContext.getSize();
                // Saving before the clip lets the restore undo it; without the save, the clip
                // would carry over to later drawing.
                drawContext.getCanvas().save();
                // a bounded ripple is clipped to the drawn area
                drawContext.owner.params.getCanvas().clipRect(0.0f, 0.0f, width, height, 1);
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.Q(drawScope, alphaColor, computeRadius, 0L, 124);
                drawContext.getCanvas().restore();
                drawContext.setSize(savedSize);
                return;
            }
            // An unbounded ripple draws with the same arguments but no clip.
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.Q(drawScope, alphaColor, computeRadius, 0L, 124);
        }
    }

    public abstract void removeRipple(Press press);
}
