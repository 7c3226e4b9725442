package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * The open ad's show side as its show callbacks (ShowAdCallback) reach it: the open format's
 * controller ([preloader]), its event log and the fallback show after a failed one.
 */
internal object AdController {
    val preloader: AdBootstrapper
        get() = AdBootstrapper

    fun dispatch(tag: String, message: () -> Any?) = AdBootstrapper.sendEvent(tag, message)

    /**
     * The fallback after a show failed with [error]: shows the SDK's loaded open ad if one is
     * ready; else [callback] hears [error].
     */
    fun showAd(activity: Activity, error: IKAdError, callback: AppOpenAdCallbackAdapter) {
        if (!AdSdkHolder.controller.isOpenAdReady()) {
            callback.onAdShowFail(error)
            return
        }
        AdSdkHolder.controller.showOpenAd(activity, object : InterstitialAdListener {
            override fun onAdsShowed() = callback.onAdStep(0)

            override fun onAdsDismiss() = callback.onAdDismiss()

            override fun onAdsShowFail(error: IKAdError) = callback.onAdShowFail(error)

            override fun onAdsShowTimeout() = callback.onAdDismiss()
        })
    }
}
