/*
 * Turns a horizontal seek bar into a vertical one. It swaps width and height for measuring and
 * layout and rotates the canvas for drawing, so progress grows from bottom to top. Touches set
 * progress directly from the y coordinate. A listener, when set, must be a PresetItemHolder, whose
 * fragment and view model are told around each drag whether to save and load the custom preset.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import app.equalizer.EqualizerItemBinder
import app.equalizer.PresetItemHolder

open class VerticalSeekBar : AppCompatSeekBar {

    private var progressChangeListener: EqualizerItemBinder? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    final override fun onDraw(c: Canvas) {
        // Rotating by -90° and then shifting by the height maps the superclass's horizontal track
        // onto the view's vertical axis.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)

        super.onDraw(c)
    }

    @Synchronized
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures with the specs swapped, then swaps the result back, so the superclass treats
        // the long side as its width.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val listener = progressChangeListener
                if (listener != null) {
                    (listener as PresetItemHolder).fragment.viewModel.setShouldLoadCustomPreset(false)
                }
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Progress follows y inverted. With max 30 and height 300, y = 100 gives 30 - 10 =
                // 20, and the top edge gives max. Calling onSizeChanged afterwards refreshes the
                // superclass's layout for the new value.
                progress = max - (event.y * max / height).toInt()
                onSizeChanged(width, height, 0, 0)

                val listener = progressChangeListener
                if (listener != null) {
                    (listener as PresetItemHolder).fragment.apply {
                        saveCustomPreset()
                        viewModel.setShouldLoadCustomPreset(true)
                    }
                }

            }
        }
        return true
    }

    open fun setOnProgressChangeListener(listener: EqualizerItemBinder?) {
        progressChangeListener = listener
    }

    open fun setVerticalProgress(progress: Int) {
        setProgress(progress)
        onSizeChanged(width, height, 0, 0)
        val bar = progressChangeListener
        if (bar != null) {
            val binding = (bar as PresetItemHolder).item.binding
            (binding.secondaryView as AppCompatTextView).text = (progress.minus(15)).toDouble().toString()
        }
    }
}
