/*
 * Holds one open-format ad and its load time, judged against a one-hour window to decide whether
 * it can still be shown. Loading and showing both go through the ad manager taken from
 * AdManagerFactory when the object is built. Each call passes this instance along, so the manager
 * and the load listener work with this object. isAdReady returns true only once fullScreenAd is
 * set and carries a load time.
 */
package com.dortalor.android.sdk.ads.model.open

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.AdManagerFactory
import com.dortalor.sdk.ads.DortaLorFullScreenAd
import com.dortalor.sdk.ads.OpenLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DortaLorOpenAd {

    var revenue = 0.0
    var adUnitId: String = ""
    var networkName: String = ""
    var fullScreenAdCallback: DortaLorAdFullScreenCallback? = null

    private var impl = AdManagerFactory.getAdManager()

    var fullScreenAd: DortaLorFullScreenAd? = null

    fun isAdReady(): Boolean{
        // With no ad, or an ad without a load time, the method returns false right away.
        val loadTime = fullScreenAd?.timeLoaded ?: return false
        // Example: an ad loaded 30 minutes ago gives 1,800,000 ms, which is under 3,600,000, so it
        // is ready.
        val dateDifference = System.currentTimeMillis() - loadTime
        // A loaded ad is considered usable for one hour
        return dateDifference < 3600000
    }

    fun show(activity: Activity){
        impl.showOpenAd(activity, this)
    }

    fun load(context: Context, adUnitId: String, callback: DortaLorAdOpenLoadCallback){
        val listener = OpenLoadListener(callback, this)
        val format = DortaLorAdFormat.OPEN
        // The load runs in a coroutine on the main thread, so load returns before loading
        // finishes. Each call builds a new scope that is not kept, and nothing in this class
        // cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            impl.loadAd(listener, context, format, adUnitId)
        }
    }

}
