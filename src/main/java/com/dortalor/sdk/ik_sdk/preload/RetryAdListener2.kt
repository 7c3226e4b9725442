/*
 * Wraps another AdEventListener4 and forwards show, dismiss, click and load-success events to it
 * unchanged. On a load failure it does not pass the error on; it asks NativeController to show a
 * native ad for the same screen and widget again, handing over the wrapped listener. Either path
 * then starts a fresh NativeController.loadAd for the screen, with an empty listener after a
 * failure and a silent one after a success.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.jvm.internal.Ref

/**
 * retryCount is a Ref.IntRef, so each decrement here is seen by anyone else holding the same
 * reference, and retries stop once it reaches zero.
 */
class RetryAdListener2(
    private val listener: AdEventListener4,
    private val screen: String,
    private val canRetry: Boolean,
    private val retryCount: Ref.IntRef,
    private val itemAds: IKSdkProdWidgetDetailDto
) : AdEventListener4 {

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // Retry only while attempts remain and the failure was caused by an ad already being shown
        if (canRetry && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            NativeController.showNativeAd(screen, itemAds, listener, false, true)
            // The count drops only after the retry call; starting at 1, one READY_CURRENT_AD
            // failure retries with true, and the next failure takes the false branch.
            retryCount.element--
        } else {
            NativeController.showNativeAd(screen, itemAds, listener, false, false)
        }
        NativeController.loadAd(screen, EmptyAdLoadListener())
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        listener.onAdLoaded(adData, scriptName, adNetworkName)
        NativeController.loadAd(screen, SilentAdLoadListener())
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        listener.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        listener.onAdDismissed(scriptName, adNetworkName)
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        listener.onAdClicked(scriptName, adNetworkName)
    }
}
