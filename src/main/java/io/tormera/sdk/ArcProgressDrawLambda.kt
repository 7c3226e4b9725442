package io.tormera.sdk

import androidx.compose.animation.core.a_2
import w0.c_2
import z0.g_2
import z0.j_2

private class ArcProgressDrawLambda(
    private val color: Long,
    private val progress: a_2,
    private val inset: Float,
    private val strokeWidth: Float
) : (g_2) -> Unit {
    override fun invoke(drawScope: g_2) {
        // Progress 0.25 gives a 90-degree sweep; 1.0 gives a full 360.
        val sweepAngle = 360.0f * (progress.d() as Number).toFloat()
        val cx = c_2.b(drawScope.v())
        val cy = c_2.c(drawScope.v())
        val halfStroke = strokeWidth / 2f
        // Offset from the centre is inset minus half the stroke; inset 4, strokeWidth 10 gives -1.
        val topLeftX = cx + inset - halfStroke
        val topLeftY = cy + inset - halfStroke
        val topLeft = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.d(topLeftX, topLeftY)
        // Each side is strokeWidth minus twice inset; strokeWidth 10, inset 2 gives 6.
        val arcSize = com.bumptech.glide.c_2.c(strokeWidth - inset * 2f, strokeWidth - inset * 2f)
        val stroke = j_2(inset, 0.0f, 0, 0, 30)
        drawScope.A(color, -90.0f, sweepAngle, topLeft, arcSize, 1.0f, stroke, null, 3)
    }
}
