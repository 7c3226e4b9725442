/*
 * CoordinatorLayout that hands the same window insets to each of its children and then returns
 * them unconsumed.
 */
package com.music.mp3.audio.musicplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children

class EdgeCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    // Passes the insets on to every child unchanged instead of consuming them
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        children.forEach { child ->
            child.dispatchApplyWindowInsets(insets)
        }
        // Returning the insets unchanged leaves them unconsumed for the rest of the view
        // hierarchy.
        return insets
    }
}
