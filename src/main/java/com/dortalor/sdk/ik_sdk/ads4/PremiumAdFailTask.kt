package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Notifies the controller's listener with a USER_PREMIUM show error.
 */
class PremiumAdFailTask(private val controller: AdController) {

    fun run() {
        // Does nothing when no listener is set. Nothing is logged or tracked.
        controller.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
    }
}
