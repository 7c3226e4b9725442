/*
 * Draws a ripple behind content: a filled circle sized from the draw area, plus an optional inner
 * circle whose radius and alpha follow animated State values.
 */
package io.tormera.sdk

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.absoluteValue

private class RippleDrawBehind(
    private val color: Color,
    private val hasInnerCircle: Boolean,
    private val outerScale: State<Float>,
    private val innerAlpha: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope): Unit = with(scope) {
        // The radius is half the larger side, so a 100x60 area gives a radius of 50.
        val radius = size.run { maxOf(width.absoluteValue, height.absoluteValue) } / 2f
        drawCircle(color = color, radius = radius, center)
        if (hasInnerCircle) {
            drawCircle(
                color = color.copy(alpha = innerAlpha.value),
                radius = outerScale.value * radius,
                center = center
            )
        }
    }
}
