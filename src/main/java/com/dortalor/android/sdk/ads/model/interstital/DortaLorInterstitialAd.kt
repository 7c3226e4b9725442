/*
 * Loads one interstitial house ad and shows it: load hands the callback and this ad to an
 * InterstitialLoadListener and starts the ad manager's load on the main thread, and show passes
 * the held full-screen ad and callback to that same manager.
 */
package com.dortalor.android.sdk.ads.model.interstital

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.AdManagerFactory
import com.dortalor.sdk.ads.DortaLorFullScreenAd
import com.dortalor.sdk.ads.InterstitialLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A house interstitial: it loads through the house ads' loader and shows on their ad screen. */
class DortaLorInterstitialAd {

    var revenue = 0.0
    var networkName: String = ""
    var fullScreenAdCallback: DortaLorAdFullScreenCallback? = null

    private val impl = AdManagerFactory.getAdManager()

    var fullScreenAd: DortaLorFullScreenAd? = null

    fun show(activity: Activity) {
        // fullScreenAd and fullScreenAdCallback are read when show is called, so set the callback
        // before showing; fullScreenAd starts out null.
        impl.showFullScreenAd(activity, fullScreenAd, fullScreenAdCallback)
    }

    fun load(context: Context, adUnitId: String, callback: DortaLorAdInterstitialLoadCallback) {
        val listener = InterstitialLoadListener(callback, this)
        CoroutineScope(Dispatchers.Main).launch {
            impl.loadAd(listener, context, DortaLorAdFormat.INTERSTITIAL, adUnitId)
        }
    }
}
