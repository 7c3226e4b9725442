/*
 * Receives a product-details result and passes its price text to an ErrorListener, running both
 * the success and the error path through BillingHolder's dispatch.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.callback.ErrorListener
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.listener.ResultCallback

internal class ProductDetailsCallback(listener: ErrorListener?, @JvmField val errorCode: Int) :
    ResultCallback {

    @JvmField
    var listener: ErrorListener? = listener

    companion object {

        @JvmStatic
        fun formatPrice(
            listener: ErrorListener?,
            value: SdkProductDetails?,
            price: Double,
            priceValue: Double
        ) {
            var priceText = value?.price
            if (priceText == null) {
                // Without store text the number is formatted and the currency appended, e.g. no
                // details at all gives the formatted 0.0, a space and an empty code.
                priceText = "${BillingHolder.formatPrice(BillingHolder.instance, price)} ${value?.currencyCode ?: ""}"
            }
            listener?.onSuccess(priceText, BillingHolder.formatPrice(BillingHolder.instance, priceValue))
        }

        @JvmStatic
        fun notifyError(listener: ErrorListener?, error: IKBillingError) {
            // The error object is dropped; the listener only learns that a failure happened.
            listener?.onError()
        }
    }

    override fun onSuccess(result: Any?) {
        val value = result as? SdkProductDetails
        // Missing details fall back to 0.0, and the same value fills both price arguments.
        val price = value?.priceValue ?: 0.0
        BillingHolder.instance.dispatch { formatPrice(listener, value, price, price) }
    }

    override fun onError(error: IKBillingError) {
        BillingHolder.instance.dispatch { notifyError(listener, error) }
    }
}
