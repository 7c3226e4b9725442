/*
 * Wraps one equalizer band row: a ConstraintLayout that inflates a layout holding a vertical seek
 * bar and two text views, then packs them into a MultiRootBinding. The constructor takes the band
 * label from styled attributes and throws if any of the three views is absent. After that, callers
 * set, read and listen to the seek bar through the binding.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.MultiRootBinding
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.StyleableIds
import android.view.View
import app.equalizer.EqualizerItemBinder

class EqualizerItem : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attribute index 0 is read as the band label before the array is recycled.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.materialAttrIds, defStyleAttr, 0)
        val desc = typedArray.getString(0)
        typedArray.recycle()
        // Passing false and then calling addView makes inflate return the row's own root, which
        // the binding casts to ConstraintLayout.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_item_equalizer, this, false)
        addView(layout)
        // Tracks the id of the view being looked up, for the error message below
        var missingId = R.id.seekbar
        val seekBar = layout.findViewById<VerticalSeekBar>(R.id.seekbar)
        if (seekBar != null) {
            missingId = R.id.tvDes
            val tvDes = layout.findViewById<AppCompatTextView>(R.id.tvDes)
            if (tvDes != null) {
                missingId = R.id.tvValue
                val tvValue = layout.findViewById<AppCompatTextView>(R.id.tvValue)
                if (tvValue != null) {
                    binding = MultiRootBinding(layout as ConstraintLayout, seekBar, tvDes, tvValue, 4)
                    seekBar.thumbOffset = 0
                    (binding.childView as VerticalSeekBar).max = 30
                    binding.titleText.text = desc
                    return
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    lateinit var binding: MultiRootBinding

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onProgressChanged: Function2<Any?, Any?, Any?>

    val process: Int get() = (binding.childView as VerticalSeekBar).progress

    fun setProgressSeekBar(int: Int) {
        (binding.childView as VerticalSeekBar).max = 30
        (binding.childView as VerticalSeekBar).progress = int
    }

    fun setOnProgressChangeListener(progressChangeListener: EqualizerItemBinder) {
        (binding.childView as VerticalSeekBar).setOnProgressChangeListener(progressChangeListener)
    }
}

// The item and reverb-option layouts share MultiRootBinding; the screen reads its views under these names.
val MultiRootBinding.divider: View get() = childView
/**
 * These casts throw ClassCastException if the binding holds views of other types.
 */
val MultiRootBinding.verticalSeekBar: VerticalSeekBar get() = childView as VerticalSeekBar
val MultiRootBinding.secondaryView: AppCompatTextView get() = accessoryView as AppCompatTextView
val MultiRootBinding.imgCheck: View get() = accessoryView
