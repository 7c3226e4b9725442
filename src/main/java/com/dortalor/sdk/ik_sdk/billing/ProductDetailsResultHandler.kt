/*
 * Adapts a product-details query result to a ResultCallback and posts each outcome through
 * host.dispatch.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.listener.ResultCallback

class ProductDetailsResultHandler(
    private val host: BillingCore,
    private val callback: ResultCallback?,
) : BillingCallback {

    override fun onPurchasesLoaded(products: List<SdkProductDetails>?) {
        // When the callback is null, both paths do nothing, but dispatch is still called.
        host.dispatch { notifySuccess(callback, products) }
    }

    override fun onBillingError(error: IKBillingError) {
        host.dispatch { notifyError(callback, error) }
    }

    companion object {
        fun notifySuccess(callback: ResultCallback?, products: List<SdkProductDetails>?) {
            // Only the first product is delivered; an empty or null list yields onSuccess(null).
            callback?.onSuccess(products?.firstOrNull())
        }

        fun notifyError(callback: ResultCallback?, error: IKBillingError) {
            callback?.onError(error)
        }
    }
}
