/*
 * Wraps an AdEventListener to add retry and follow-up preloading around a native ad load. Success,
 * show-failure, ready and closed events go straight to the wrapped listener, and success also
 * preloads the screen's next ad. A load failure is not forwarded as such; instead the ad is
 * requested again through NativeController.showNativeAd, followed by another preload.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import kotlin.jvm.internal.Ref

internal class RetryAdListener(
    private val listener: AdEventListener,
    private val screenName: String,
    private val retryOnError: Boolean,
    private val retryCounter: Ref.IntRef,
    private val itemAd: IKSdkProdWidgetDetailDto
) : AdEventListener {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        listener.onAdLoaded(adData, scriptName, adNetworkName)
        // Once the result is delivered, the screen's next ad is preloaded with EmptyAdListener.
        NativeController.loadAd(screenName, EmptyAdListener())
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // The retry flag is passed as true only while the shared counter allows it. For example,
        // with retryOnError true and a counter of 2, the first two READY_CURRENT_AD failures pass
        // true and bring the counter to 0, and a third takes the else branch. Because the counter
        // is a Ref.IntRef, its holder sees the decrement.
        if (retryOnError &&
            retryCounter.element > 0 &&
            error.code == IKSdkErrorCode.READY_CURRENT_AD.code
        ) {
            NativeController.showNativeAd(screenName, itemAd, listener, false, true)
            retryCounter.element--
        } else {
            NativeController.showNativeAd(screenName, itemAd, listener, false, false)
        }
        NativeController.loadAd(screenName, NoOpAdListener())
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdReady(scriptName: String, adNetworkName: String) {
        listener.onAdReady(scriptName, adNetworkName)
    }

    override fun onAdClosed(scriptName: String, adNetworkName: String) {
        listener.onAdClosed(scriptName, adNetworkName)
    }
}
