/*
 * Replaces whatever is in the owner's container with a loading placeholder. The placeholder is the
 * owner's custom layoutRes when one is set, otherwise a built-in shimmer layout chosen by ad
 * format. Nothing happens when the owner has no context.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.LayoutInflater
import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.music.mp3.audio.musicplayer.R

// Hiển thị shimmer/skeleton placeholder tương ứng với ad format.
internal class ShowShimmerCoroutine(
    private val owner: AdController,
    private val format: IKAdFormat,
) {
    fun run() {
        val ctx = owner.context ?: return
        owner.container?.removeAllViewsInLayout()
        // View.NO_ID means no custom layout was set.
        val layout = if (owner.layoutRes != View.NO_ID) {
            owner.log("showShimmer") { "$format - show custim" }
            // With attachToRoot false, the view is inflated against the container but not added to
            // it; it is added at the end.
            LayoutInflater.from(ctx).inflate(owner.layoutRes, owner.container, false)
        } else {
            val layoutId = when (format) {
                // NATIVE, MREC and BANNER_INLINE share the native shimmer; any format not listed
                // gets the banner shimmer.
                IKAdFormat.NATIVE, IKAdFormat.MREC, IKAdFormat.BANNER_INLINE -> R.layout.shimmer_loading_native
                IKAdFormat.NATIVE_BANNER -> R.layout.shimmer_loading_native_banner
                else -> R.layout.shimmer_loading_banner
            }
            owner.log("showShimmer") { "$format - show default" }
            LayoutInflater.from(ctx).inflate(layoutId, owner.container, false)
        }

        // Any exception from addView is swallowed, leaving the container empty.
        runCatching {
            owner.container?.addView(layout)
        }
    }
}
