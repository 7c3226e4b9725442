/*
 * Computes the radius a ripple needs to cover the drawn area.
 */
package ui.ripple;

import geometry.Offset;
import geometry.Size;

import node.NodeDrawScope;

public abstract class RippleUtils {
    /**
     * This is 10 dp; toPx converts it to pixels before it is added.
     */
    public static final float radiusPadding = ((float) 10);

    // half the diagonal of the given size, padded when the ripple is bounded
    public static final float computeRadius(NodeDrawScope drawScope, boolean bounded, long size) {
        // The two components of corner are squared, summed, square-rooted and halved. If corner
        // holds (30, 40), the root is 50 and the radius 25, plus the padding when bounded.
        long corner = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.d(Size.getWidth(size), Size.getHeight(size));
        float x = Offset.getX(corner);
        float f = Offset.getX(corner) * x;
        float y = Offset.getY(corner);
        float sqrt = (float) Math.sqrt(Offset.getY(corner) * y + f);
        float f2 = sqrt / ((float) 2);
        return bounded ? f2 + drawScope.toPx(radiusPadding) : f2;
    }
}
