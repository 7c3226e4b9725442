package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import android.content.Intent
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.startup.SdkState

/**
 * The open ad's show side as its show callbacks (ShowAdCallback) reach it: the open format's
 * controller ([preloader]), its event log and the fallback show after a failed one.
 */
internal object AdController {
    val preloader: AdBootstrapper
        get() = AdBootstrapper

    fun dispatch(tag: String, message: () -> Any?) = AdBootstrapper.sendEvent(tag, message)

    /**
     * The fallback after a show failed with [error]: the SDK's open ad screen when the custom
     * native open ad ("ik_native_ct_op") is enabled; else the SDK's loaded open ad if one is
     * ready; else [callback] hears [error].
     */
    suspend fun showAd(activity: Activity, error: IKAdError, callback: AppOpenAdCallbackAdapter) {
        if (SdkState.isNativeCtOpEnabled(RemoteConfigRepository)) {
            activity.startActivity(Intent(activity, IkmOpenAdActivity::class.java))
            return
        }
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
