package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ReportViewGroupNullCoroutine(
    private val widgetAd: AdController
) {

    operator fun invoke() {
        // Only listener hears this; nothing happens when it is null.
        widgetAd.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
    }
}
