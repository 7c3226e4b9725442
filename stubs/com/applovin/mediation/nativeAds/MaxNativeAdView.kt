// Stand-in for AppLovin MAX's MaxNativeAdView (not served by any registry): the view that a
// loaded MAX native ad is rendered into. Made from a binder, it holds the binder's layout.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class MaxNativeAdView(context: Context) : FrameLayout(context) {
    constructor(binder: MaxNativeAdViewBinder, context: Context) : this(context) {
        (binder.mainView.parent as? ViewGroup)?.removeView(binder.mainView)
        addView(binder.mainView)
    }
}
