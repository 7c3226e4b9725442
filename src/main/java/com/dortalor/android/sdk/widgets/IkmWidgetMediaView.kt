package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.google.android.gms.ads.nativead.MediaView

/**
 * The media slot of a native ad layout: it holds the network's own media view, made once per
 * network on first ask ([getNetworkMediaView]), and the image settings the ad builders apply to it.
 */
class IkmWidgetMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Adjust-bounds for the media's images; null leaves the network's default. */
    var mediaAdjustViewBounds: Boolean? = null

    /** Scale type for the media's images; null leaves the network's default. */
    var mediaScaleType: ImageView.ScaleType? = null

    private val networkViews = HashMap<AdNetwork, FrameLayout>()

    /**
     * The media view of [network] inside this slot (AdMob's [MediaView] for AD_MOB, a plain frame
     * for the others), put in place of what the slot held before.
     */
    fun getNetworkMediaView(network: AdNetwork): FrameLayout {
        val view = networkViews.getOrPut(network) {
            if (network == AdNetwork.AD_MOB) MediaView(context) else FrameLayout(context)
        }
        if (view.parent !== this) {
            removeAllViews()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return view
    }
}
