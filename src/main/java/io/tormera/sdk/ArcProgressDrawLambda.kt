/*
 * Draws an unfilled stroked arc whose sweep follows an animated progress value, reading the
 * animation each time the draw scope runs, so the arc grows as the value animates.
 */
package io.tormera.sdk

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

private class ArcProgressDrawLambda(
    private val color: Color,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val inset: Float,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Progress is a fraction of a full turn, so 0.25 sweeps 90 degrees and 1.0 closes the
        // circle.
        val sweepAngle = 360.0f * progress.value
        val cx = drawScope.center.x
        val cy = drawScope.center.y
        val halfStroke = strokeWidth / 2f
        val topLeftX = cx + inset - halfStroke
        val topLeftY = cy + inset - halfStroke
        val topLeft = Offset(topLeftX, topLeftY)
        val arcSize = Size(strokeWidth - inset * 2f, strokeWidth - inset * 2f)
        val stroke = Stroke(width = inset)
        // A start of -90 degrees puts the arc's origin at twelve o'clock, positive sweeps run
        // clockwise, and the arc is drawn at full alpha with normal source-over blending.
        drawScope.drawArc(color, -90.0f, sweepAngle, false, topLeft, arcSize, 1.0f, stroke, null, BlendMode.SrcOver)
    }
}
