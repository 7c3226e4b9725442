package com.dortalor.sdk.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The house ads' full-screen loader: the ads it has loaded wait in [ads]; a load that failed
 * leaves its error in [lastError].
 */
class FullScreenAdShower {
    internal val ads: MutableList<DortaLorFullScreenAd> = ArrayList()

    var lastError: DortaLorAdError = DortaLorAdError.NO_FILL

    /** Loads one display ad of [format] (a web page ad) into [ads]; returns once it loaded or failed. */
    suspend fun loadFullScreenAd(context: Context, format: DortaLorAdFormat) {
        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.Main) { InterstitialLoadCoroutine(result, context, this@FullScreenAdShower, format)() }
    }

    /** Asks the ad server for one ad of [adUnitId] into [ads]; returns once it loaded or failed. */
    suspend fun loadFullScreenAdForUnit(context: Context, format: DortaLorAdFormat, adUnitId: String) {
        LoadAdAwaitCoroutine(Ref.ObjectRef(), adUnitId, this, context, format).run()
    }

    /** Loads the server's ad of [adUnitId] and a display ad at once; [listener] hears the best one. */
    suspend fun loadAd(listener: AdLoadListener, context: Context, format: DortaLorAdFormat, adUnitId: String) {
        coroutineScope { LoadAdsCoroutine(this@FullScreenAdShower, listener, context, format, adUnitId).run(this) }
    }

    /** Shows [ad]'s loaded house ad on its own screen; [ad]'s full-screen callback hears the show. */
    fun showOpenAd(activity: Activity, ad: DortaLorOpenAd) {
        showFullScreenAd(activity, ad.fullScreenAd, ad.fullScreenAdCallback)
    }

    /** Opens the house ads' screen on [fullScreenAd] (none: a screen that can only be closed); [callback] hears it. */
    fun showFullScreenAd(activity: Activity, fullScreenAd: DortaLorFullScreenAd?, callback: DortaLorAdFullScreenCallback?) {
        fullScreenAd?.fullScreenCallback = callback
        val extras = Bundle().apply { putBinder("full_screen_ads", AdBinder(fullScreenAd)) }
        activity.startActivity(Intent(activity, DortaLorAdActivity::class.java).putExtras(extras))
    }
}
