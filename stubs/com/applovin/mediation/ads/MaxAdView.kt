// Stand-in for AppLovin MAX's MaxAdView (not served by any registry): the view of a MAX banner
// unit; loadAd() reports a placeholder ad loaded on the main thread to the listener that is set at
// that moment; destroy() empties it.
package com.applovin.mediation.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.PlaceholderMaxAd

class MaxAdView(val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(PlaceholderMaxAd(adUnitId)) }
    }

    fun destroy() {
        removeAllViews()
    }
}
