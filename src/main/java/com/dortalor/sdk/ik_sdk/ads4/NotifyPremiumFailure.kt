/*
 * Suspend lambda that sends the slot's listener a show failure with code USER_PREMIUM, and does
 * nothing if the listener is null.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class NotifyPremiumFailure(private val slot: AdController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        slot.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
    }
}
