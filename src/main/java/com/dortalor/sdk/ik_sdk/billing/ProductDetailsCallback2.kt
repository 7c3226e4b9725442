package com.dortalor.sdk.ik_sdk.billing

import app.callback.ErrorListener
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import handlers.ErrorDispatchCall
import listener.ProductCallback

/**
 * A small, built-in [ProductCallback] that receives product detail results.
 *
 * - Forwards errors to [BillingHolder] as an [ErrorDispatchCall].
 * - On success only reads the price value.
 */
internal class ProductDetailsCallback2(
    callback: ErrorListener?,
    private val bId: Int,
) : ProductCallback<SdkProductDetails?> {

    override fun onSuccess(details: SdkProductDetails?) {
        details?.priceValue
    }

    override fun onError(error: IKBillingError) {
        // Every error is sent to BillingHolder with the fixed value 1, whatever bId holds.
        BillingHolder.send(ErrorDispatchCall(error, 1))
    }
}
