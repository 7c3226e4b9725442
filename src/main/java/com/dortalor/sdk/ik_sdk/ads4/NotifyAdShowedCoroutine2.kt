package com.dortalor.sdk.ik_sdk.ads4

internal class NotifyAdShowedCoroutine2(
    private val widgetAd: AdController
) {

    /**
     * Only fallbackListener is told; nothing happens when it is null.
     */
    operator fun invoke() {
        widgetAd.fallbackListener?.onAdShowed()
    }
}
