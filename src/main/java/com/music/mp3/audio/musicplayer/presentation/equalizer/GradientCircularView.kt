/*
 * Draws a filled disc inside a ring whose stroke is shaded by a sweep gradient. onSizeChanged
 * builds the gradient around the view's center and puts it on the stroke paint. onDraw then sizes
 * both circles from the smaller side, so the shader must exist before the first draw.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

class GradientCircularView : View {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 20f
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#2C2867")
    }
    lateinit var sweepGradient: SweepGradient

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defAttr: Int) : super(context, attrs, defAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The smaller side is halved with integer division before scaling, so a 201x300 view gives
        // 201/2 = 100 and a radius of 90. The 20px stroke is centered on that radius, so it
        // reaches out to 100, the view's edge.
        val radius = ((if (width > height) height else width) / 2 * 0.9).toFloat()
        canvas.drawCircle(cx, cy, radius * 0.85f, fillPaint)
        canvas.drawCircle(cx, cy, radius, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first and last stops share a color, so no seam shows where the sweep wraps. The 90°
        // rotation about the center moves that wrap point from the right side to the bottom.
        val colors = intArrayOf(
            Color.parseColor("#7637FF"),
            Color.parseColor("#E935F5"),
            Color.parseColor("#7637FF")
        )
        sweepGradient = SweepGradient((w / 2).toFloat(), (h / 2).toFloat(), colors, floatArrayOf(0f, 0.5f, 1f))
        strokePaint.setShader(sweepGradient)

        val gradientMatrix = Matrix()
        gradientMatrix.preRotate(90f, w / 2f, h / 2f)

        sweepGradient.setLocalMatrix(gradientMatrix)
    }

}
