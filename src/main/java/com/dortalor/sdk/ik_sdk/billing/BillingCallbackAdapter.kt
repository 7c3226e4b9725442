/*
 * Adapts billing results to a ResultCallback. Both loaded product lists and billing errors go
 * through BillingHolder.instance.dispatch, which runs the companion helpers that forward to the
 * optional callback.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.listener.ResultCallback

class BillingCallbackAdapter(private val callback: ResultCallback?) : BillingCallback {
    override fun onPurchasesLoaded(list: List<SdkProductDetails>?) {
        // Results are handed to the caller through the shared billing instance's dispatcher
        BillingHolder.instance.dispatch { notifySuccess(callback, list) }
    }
    override fun onBillingError(error: IKBillingError) {
        BillingHolder.instance.dispatch { notifyError(callback, error) }
    }
    companion object {
        @JvmStatic
        fun notifySuccess(callback: ResultCallback?, list: List<SdkProductDetails>?) {
            // Only the first product is passed on, so an empty or null list reaches onSuccess as
            // null. A null callback drops the result without notice.
            callback?.onSuccess(list?.firstOrNull())
        }

        @JvmStatic
        fun notifyError(callback: ResultCallback?, error: IKBillingError) {
            callback?.onError(error)
        }
    }
}
