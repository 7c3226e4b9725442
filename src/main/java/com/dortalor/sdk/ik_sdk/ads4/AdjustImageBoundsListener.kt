/*
 * One-shot hierarchy listener. When the first child is added, it applies value to adjustViewBounds
 * if that child is an ImageView, then clears view's hierarchy listener.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

internal class AdjustImageBoundsListener(
        private val view: IkmWidgetMediaView,
        private val value: Boolean
    ) : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) {
                runCatching {
                    child.adjustViewBounds = value
                }
            }
            // This runs for any first child, ImageView or not, so children added later are never
            // adjusted.
            view.setOnHierarchyChangeListener(null)
        }

        override fun onChildViewRemoved(parent: View, child: View) = Unit
    }
