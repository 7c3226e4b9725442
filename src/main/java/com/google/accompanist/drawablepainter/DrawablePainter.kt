/*
 * Wraps an Android Drawable as a Compose Painter. Compose pushes alpha, color filter and layout
 * direction into the Drawable through the apply hooks, and onDraw stretches the Drawable to the
 * draw area and paints it on the native canvas. onRemembered attaches the callback, shows the
 * Drawable and starts any animation, and onForgotten or onAbandoned undoes all three.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable] via an internal [Drawable.Callback]. Instances
 * should be remembered.
 *
 * @constructor Construct a [DrawablePainter] using a [Drawable]
 * @param drawable The drawable underpinning this instance of [DrawablePainter]
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Only read, in onDraw; because it is snapshot state, writing a new value makes that draw run
     * again.
     */
    internal var alpha by mutableStateOf(0)
    /**
     * A negative intrinsic dimension, such as the -1 a Drawable with no natural size reports,
     * gives Size.Unspecified; a 48x24 Drawable gives Size(48f, 24f).
     */
    private val drawableIntrinsicSize = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    /**
     * Built on first use in onRemembered and kept, so each later remember attaches the same
     * callback object.
     */
    private val callback: Drawable.Callback by lazy {
        DrawablePainterCallback(this@DrawablePainter)
    }

    init {
        // Update the Drawable's bounds
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Gives the Drawable a size before its first draw; onDraw replaces these bounds with
            // the draw area.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        // The callback is attached before setVisible so any invalidation that call triggers can
        // reach it.
        drawable.callback = callback
        drawable.setVisible(true, true)
        // If the drawable is animating, we can start it now
        if (drawable is Animatable) drawable.start()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 onto 0..255, e.g. 0.5 gives 127.5, rounded to 128; values outside the range
        // are clamped. Returning true tells Painter the alpha is applied here.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    /**
     * Abandoned means remembered but never committed, so it gets the same cleanup as forgotten.
     */
    override fun onAbandoned() = onForgotten()
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter already set on the Drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size get() = drawableIntrinsicSize.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the state makes this draw run again when it changes
            @Suppress("UNUSED_EXPRESSION")
            alpha

            // Rounded to whole pixels, e.g. a 100.6 x 50.4 area gives bounds of 101 x 50.
            val width = size.width.roundToInt()
            val height = size.height.roundToInt()

            // Update the Drawable's bounds
            drawable.setBounds(0, 0, width, height)

            // withSave restores the canvas afterwards, so canvas state the Drawable changes does
            // not carry into later drawing.
            canvas.withSave {
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }
}
