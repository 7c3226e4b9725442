package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

// Báo show-fail với lỗi USER_PREMIUM cho listener của caller.
internal class PremiumShowFailCoroutine(private val owner: AdController) {
    fun run() {
        // Runs on the calling thread; nothing happens when no listener is set.
        owner.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
    }
}
