package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

/**
 * The SDK's open-ad side: shows the loaded open ad (the app's resume ad) through the ad
 * controller and reports its end to the caller's listener.
 */
object AdBootstrapper {
    fun showAd(activity: Activity, adUnitId: String, listener: AdDismissListener) {
        AdSdkHolder.controller.showOpenAd(activity, object : InterstitialAdListener {
            override fun onAdsShowed() = listener.onShowStarted(0)

            override fun onAdsDismiss() = listener.onAdDismiss()

            override fun onAdsShowFail(error: IKAdError) = listener.onAdShowFail(error)

            override fun onAdsShowTimeout() = listener.onAdDismiss()
        })
    }
}
