/*
 * Adapts billing results to a ResultCallback by posting each outcome through
 * BillingHolder.core.dispatch. On success it passes only the first product detail, and on error it
 * passes the IKBillingError.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.listener.ResultCallback

internal class ProductQueryCallback(private val callback: ResultCallback?) : BillingCallback {

    companion object {
        fun notifySuccess(callback: ResultCallback?, list: List<SdkProductDetails>?) {
            // A null or empty list gives onSuccess(null). With a null callback the result is
            // dropped.
            callback?.onSuccess(list?.firstOrNull())
        }

        fun notifyError(callback: ResultCallback?, e: IKBillingError) {
            callback?.onError(e)
        }
    }

    override fun onPurchasesLoaded(list: List<SdkProductDetails>?) {
        BillingHolder.core.dispatch { notifySuccess(callback, list) }
    }

    override fun onBillingError(error: IKBillingError) {
        BillingHolder.core.dispatch { notifyError(callback, error) }
    }

}
