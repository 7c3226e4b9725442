package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class NotifyPrimaryAdShowFailCoroutine(
    private val widgetAd: AdController,
    private val error: IKAdError
) {

    /**
     * This reports to listener, not fallbackListener; nothing happens when it is null.
     */
    operator fun invoke() {
        widgetAd.listener?.onAdShowFail(error)
    }
}
