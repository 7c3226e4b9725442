// Stand-in for AppLovin MAX's MaxNativeAdView (not served by any registry): the view that a
// loaded MAX native ad is rendered into.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout

class MaxNativeAdView(context: Context) : FrameLayout(context)
