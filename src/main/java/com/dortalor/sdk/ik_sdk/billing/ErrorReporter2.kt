package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener

/**
 * Reports a caught exception to the hub [BillingEventListener.onBillingError].
 *
 * @param code SDK classification for broadcast.
 * @param error Original throwable.
 */
internal class ErrorReporter2(
    /** Broadcast classification. */
    private val code: IKSdkBillingErrorCode,
    /** Underlying cause. */
    private val error: Throwable?,
) {
    suspend fun report() {
        runCatching {
            BillingHolder.instance.listener?.onBillingError(code, error)
        }
    }
}
