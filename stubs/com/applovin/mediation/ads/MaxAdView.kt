// Stand-in for AppLovin MAX's MaxAdView (not served by any registry): the view of a MAX banner
// unit; destroy() empties it.
package com.applovin.mediation.ads

import android.content.Context
import android.widget.FrameLayout

class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    fun destroy() {
        removeAllViews()
    }
}
