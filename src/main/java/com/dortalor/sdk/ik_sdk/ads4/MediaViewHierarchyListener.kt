/*
 * Sets adjustViewBounds on the first child added to the media view when that child is an
 * ImageView, ignoring any exception. It then clears the media view's hierarchy listener, so later
 * additions are left untouched; removals do nothing.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

internal class MediaViewHierarchyListener(
    private val mediaView: IkmWidgetMediaView,
    private val adjustViewBounds: Boolean,
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            runCatching { child.adjustViewBounds = adjustViewBounds }
        }
        // Only the first added child is handled
        mediaView.setOnHierarchyChangeListener(null)
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        return
    }
}
