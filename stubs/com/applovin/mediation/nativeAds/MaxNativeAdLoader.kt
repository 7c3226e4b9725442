// Stand-in for AppLovin MAX's MaxNativeAdLoader (not served by any registry): the loader of a MAX
// native unit, which the SDK keeps paired with the ad it produced. The stand-in's ads hold no
// resources, so destroy(ad) has nothing to free; render(view, ad) draws nothing into the view.
package com.applovin.mediation.nativeAds

import android.content.Context
import com.applovin.mediation.MaxAd

class MaxNativeAdLoader(val adUnitId: String, context: Context) {
    fun destroy(ad: MaxAd) {}

    fun render(view: MaxNativeAdView, ad: MaxAd): Boolean = true
}
