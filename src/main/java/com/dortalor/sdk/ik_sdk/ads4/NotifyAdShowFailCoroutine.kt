package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class NotifyAdShowFailCoroutine(
    private val widgetAd: AdController,
    private val error: IKAdError
) {

    /**
     * Only fallbackListener is told; nothing happens when it is null.
     */
    operator fun invoke() {
        widgetAd.fallbackListener?.onAdShowFail(error)
    }
}
