// Stand-in for Google Mobile Ads' Ad Manager classes (not served): AdManagerAdView is the
// placeholder banner of AdView, AdManagerAdRequest a plain request, and AdManagerInterstitialAd
// loads the placeholder interstitial.
package com.google.android.gms.ads.admanager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.PlaceholderAdDialog
import com.google.android.gms.ads.ResponseInfo

class AdManagerAdView(context: Context) : AdView(context) {
    fun setAdSizes(vararg sizes: AdSize) {
        // Keeps only the first size, or null when none is given; the public AdManagerAdView keeps
        // every size it is given.
        adSize = sizes.firstOrNull()
    }
}

class AdManagerAdRequest(networkExtras: Map<Class<*>, android.os.Bundle> = emptyMap()) : AdRequest(networkExtras) {
    class Builder {
        private val extras = HashMap<Class<*>, android.os.Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: android.os.Bundle): Builder = apply { this.extras[adapterClass] = extras }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(extras)
    }
}

class AdManagerInterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo: ResponseInfo? = null

    fun show(activity: Activity) = PlaceholderAdDialog.show(activity, fullScreenContentCallback)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdManagerAdRequest, callback: AdManagerInterstitialAdLoadCallback) {
            // Always succeeds on the next main-looper turn and ignores the request; the public
            // load fetches an ad and can report onAdFailedToLoad.
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(AdManagerInterstitialAd(adUnitId)) }
        }
    }
}

abstract class AdManagerInterstitialAdLoadCallback {
    open fun onAdLoaded(ad: AdManagerInterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
