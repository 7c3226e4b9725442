// Stand-in for AppLovin MAX's MaxNativeAdLoader (not served by any registry): the loader of a MAX
// native unit, which the SDK keeps paired with the ad it produced.
package com.applovin.mediation.nativeAds

import android.content.Context

class MaxNativeAdLoader(val adUnitId: String, context: Context)
