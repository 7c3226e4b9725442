/*
 * ShapeableImageView that is always measured as a square, with its side taken from the width spec,
 * and that attaches a LayoutChangeListener when it is created.
 */
package com.music.mp3.audio.musicplayer.widget

import android.content.Context
import android.util.AttributeSet
import listener.LayoutChangeListener
import com.google.android.material.imageview.ShapeableImageView
import com.music.mp3.audio.musicplayer.StyleableIds

class MusicPlayerShapeableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = -1
) : ShapeableImageView(context, attrs, defStyle) {

    init {
        // The styled attributes are obtained and recycled right away, and none of their values are
        // read.
        context.obtainStyledAttributes(attrs, StyleableIds.shapeAttrIds, defStyle, -1).apply {
            addOnLayoutChangeListener(LayoutChangeListener(this@MusicPlayerShapeableImageView, 3))
            recycle()
        }
    }

    // Measured as a square using the width spec for both sides
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, an exact width of 300px yields a 300x300 view, whatever height the parent
        // asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
