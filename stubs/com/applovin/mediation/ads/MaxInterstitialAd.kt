// Stand-in for AppLovin MAX's MaxInterstitialAd (not served by any registry): loadAd() reports a
// placeholder ad loaded on the main thread to the listener that is set at that moment.
package com.applovin.mediation.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.PlaceholderMaxAd

class MaxInterstitialAd(val adUnitId: String, context: Context) {
    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(PlaceholderMaxAd(adUnitId)) }
    }
}
