package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.listener.ResultCallback

/**
 * Adapter forwarding [BillingCallback.onPurchasesLoaded] / [BillingCallback.onBillingError] into a [ResultCallback].
 *
 * @param callback Optional single-product result listener.
 */
internal class Logger2(
    private val core: BillingCore,
    /** Optional result listener. */
    private val callback: ResultCallback?,
) : BillingCallback {
    override fun onPurchasesLoaded(list: List<SdkProductDetails>?) {
        core.dispatch { deliverSuccess(callback, list) }
    }

    override fun onBillingError(error: IKBillingError) {
        core.dispatch { deliverError(callback, error) }
    }

    companion object {
        /** Delivers the first product of [list], or null. */
        private fun deliverSuccess(callback: ResultCallback?, list: List<SdkProductDetails>?) {
            callback?.onSuccess(list?.firstOrNull())
        }

        private fun deliverError(callback: ResultCallback?, e: IKBillingError) {
            callback?.onError(e)
        }
    }
}
