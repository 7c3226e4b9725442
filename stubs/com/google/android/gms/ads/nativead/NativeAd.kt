// Stand-in for Google Mobile Ads' native ad classes (not served): NativeAd is a placeholder ad of
// its unit (destroy() frees nothing), NativeAdOptions a plain options object.
package com.google.android.gms.ads.nativead

class NativeAd(val adUnitId: String) {
    /** The placeholder holds no resources, so there is nothing to free. */
    fun destroy() {}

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
