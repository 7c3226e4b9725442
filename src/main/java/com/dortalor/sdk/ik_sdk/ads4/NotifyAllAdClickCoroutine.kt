package com.dortalor.sdk.ik_sdk.ads4

internal class NotifyAllAdClickCoroutine(
    private val widgetAd: AdController
) {

    /**
     * The primary listener is told first, then listener; either may be null.
     */
    operator fun invoke() {
        widgetAd.fallbackListener?.onAdClick()
        widgetAd.listener?.onAdClick()
    }
}
