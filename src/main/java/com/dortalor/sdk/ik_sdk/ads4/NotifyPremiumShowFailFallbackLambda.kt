/*
 * Reports a USER_PREMIUM show failure to fallbackListener only, inside the calling coroutine, and
 * does nothing when fallbackListener is null.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal suspend fun notifyPremiumShowFailFallback(controller: AdController) {
    controller.fallbackListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
}
