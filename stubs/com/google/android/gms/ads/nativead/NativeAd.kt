// Stand-in for Google Mobile Ads' native ad classes (not served): NativeAd is a placeholder ad of
// its unit, whose headline, body and call to action name it as a test ad (no icon, price, store,
// rating or media; destroy() frees nothing); NativeAdOptions a plain options object.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

class NativeAd(val adUnitId: String) {
    val headline: String? = "Test ad"
    val body: String? = adUnitId
    val callToAction: String? = "Open"
    val icon: Image? = null
    val price: String? = null
    val store: String? = null
    val starRating: Double? = null
    val mediaContent: MediaContent? = null

    /** The placeholder holds no resources, so there is nothing to free. */
    fun destroy() {}

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setMediaAspectRatio(ratio: Int): Builder = this

        fun setVideoOptions(options: com.google.android.gms.ads.VideoOptions): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }

    companion object {
        const val NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3
    }
}
