package com.dortalor.sdk.ik_sdk.ads4

internal class NotifyAdClickCoroutine2(
    private val widgetAd: AdController
) {

    /**
     * Only listener hears the click; primaryBannerListener is not told.
     */
    operator fun invoke() {
        widgetAd.listener?.onAdClick()
    }
}
