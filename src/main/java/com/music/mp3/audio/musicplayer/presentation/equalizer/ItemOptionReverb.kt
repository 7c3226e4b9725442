/*
 * A compound row view that inflates the item_option_reverb layout, nests it inside itself and
 * wraps its divider, check image and title in a MultiRootBinding. Only the three-argument
 * constructor inflates. After the two-argument one, binding stays uninitialized until
 * inflateLayout is called. Each lookup must succeed, or inflation fails with the missing view's
 * resource name.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import binding.MultiRootBinding
import com.music.mp3.audio.musicplayer.R

class ItemOptionReverb : LinearLayoutCompat {

    lateinit var binding: MultiRootBinding
    var onSelectOption: ((option: OptionReverb) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun inflateLayout(context: Context) {
        // The layout is inflated with attachToRoot false and then added, so its root becomes a
        // single child of this view. That root must be a LinearLayoutCompat for the cast below to
        // succeed.
        val inflatedView =
            LayoutInflater.from(context).inflate(R.layout.item_option_reverb, this, false)
        addView(inflatedView)
        // Look up the required child views; a missing one fails with its resource name
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(inflatedView, R.id.divider)
        if (divider != null) {
            missingId = R.id.imgCheck
            val imgCheck = ViewBindings.findChildViewById<View>(inflatedView, R.id.imgCheck) as AppCompatImageView?
            if (imgCheck != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<View>(inflatedView, R.id.title) as AppCompatTextView?
                if (title != null) {
                    binding = MultiRootBinding(
                        inflatedView as LinearLayoutCompat,
                        divider,
                        imgCheck,
                        title,
                        2
                    )
                    return
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }

}
