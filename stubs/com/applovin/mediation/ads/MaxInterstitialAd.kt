// Stand-in for AppLovin MAX's MaxInterstitialAd (not served by any registry): loadAd() reports a
// placeholder ad loaded on the main thread to the listener that is set at that moment; showAd()
// opens the Google Mobile Ads stand-in's full-screen placeholder, whose close hides the ad.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.PlaceholderMaxAd
import com.applovin.mediation.PlaceholderMaxError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.PlaceholderAdDialog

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

    fun showAd(activity: Activity) {
        val ad = PlaceholderMaxAd(adUnitId)
        PlaceholderAdDialog.show(activity, object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { listener?.onAdDisplayed(ad) }
            override fun onAdDismissedFullScreenContent() { listener?.onAdHidden(ad) }
            override fun onAdFailedToShowFullScreenContent(error: AdError) { listener?.onAdDisplayFailed(ad, PlaceholderMaxError(error.code, error.message)) }
        })
    }
}
