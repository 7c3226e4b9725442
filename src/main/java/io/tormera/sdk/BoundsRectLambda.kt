/*
 * Turns a layout's position in the root and its size into a Rect, then passes it through the
 * cutout padding provider and reports the result.
 */
package io.tormera.sdk

import android.content.Context
import android.graphics.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.ads4.CutoutPadding

internal class BoundsRectLambda(
    private val onRectChanged: (Rect) -> Unit,
    private val rectProvider: CutoutPadding,
    private val context: Context,
    private val rect: Rect,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val bounds = coordinates.positionInRoot()
        // Fractional positions are truncated toward zero, so x 12.7 gives left 12; right and
        // bottom add the integer width and height.
        val left = bounds.x.toInt()
        val top = bounds.y.toInt()
        val right = left + coordinates.size.width
        val bottom = top + coordinates.size.height
        
        val cutoutRect = rectProvider.computePadding(context, rect, Rect(left, top, right, bottom))
        onRectChanged(cutoutRect)
    }
}
