// Stand-in for Google Mobile Ads' NativeAdView (not served): the frame that wraps a native ad's
// own layout and holds which of its views show each asset; setNativeAd keeps the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context) : FrameLayout(context) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    var nativeAd: NativeAd? = null
    private var clickConfirmingView: View? = null

    fun setClickConfirmingView(view: View?) {
        clickConfirmingView = view
    }

    /** The ad is gone once destroyed: the view keeps none. */
    fun destroy() {
        nativeAd = null
    }
}
