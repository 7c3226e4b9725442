// Stand-in for Google Mobile Ads' AdRequest, AdError, LoadAdError and AdListener (not served).
package com.google.android.gms.ads

/**
 * Carries only network extras; the public AdRequest's Builder also takes keywords and a content
 * URL.
 */
open class AdRequest protected constructor(private val networkExtras: Map<Class<*>, android.os.Bundle> = emptyMap()) {
    /** The extras that the request carries for [adapterClass]'s network (e.g. AdMob's "collapsible"). */
    fun getNetworkExtrasBundle(adapterClass: Class<*>): android.os.Bundle? = networkExtras[adapterClass]

    class Builder {
        private val extras = HashMap<Class<*>, android.os.Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: android.os.Bundle): Builder = apply { this.extras[adapterClass] = extras }

        fun build(): AdRequest = AdRequest(extras)
    }

    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
    }
}

open class AdError(val code: Int, val message: String, val domain: String = "com.google.android.gms.ads")

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}
