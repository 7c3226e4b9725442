// Stand-in for AppLovin MAX's MaxNativeAd (not served by any registry): the assets of a loaded
// native ad; the stand-in's placeholder ads have none.
package com.applovin.mediation.nativeAds

import android.graphics.drawable.Drawable

class MaxNativeAd(val icon: MaxNativeAdImage?) {
    class MaxNativeAdImage(val drawable: Drawable?)
}
