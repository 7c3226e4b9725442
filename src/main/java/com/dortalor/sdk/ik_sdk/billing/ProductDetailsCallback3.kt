/*
 * Receives product details and forwards a display price string and a formatted value to an
 * ErrorListener, posting each callback through BillingHolder.instance.dispatch.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.callback.ErrorListener
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.listener.ResultCallback

class ProductDetailsCallback3(
    listener: ErrorListener?, val requestId: Int,
) : ResultCallback {
    var callback: ErrorListener? = listener

    override fun onSuccess(result: Any?) {
        val details = result as? SdkProductDetails
        // A null result, or one of another type, gives a price of 0.0, and the same number is
        // passed as both price and value.
        val price = details?.priceValue ?: 0.0
        BillingHolder.instance.dispatch { reportPrice(callback, details, price, price) }
    }

    override fun onError(error: IKBillingError) {
        BillingHolder.instance.dispatch { reportError(callback, error) }
    }

    companion object {
        @JvmStatic
        fun reportPrice(
            callback: ErrorListener?, details: SdkProductDetails?,
            price: Double, value: Double
        ): Unit {
            var priceText = details?.price
            // When the details carry no price text, the formatted number and the currency code are
            // joined by a space; a missing code leaves a trailing space after the number.
            if (priceText == null) {
                val formatted = BillingHolder.formatPrice(BillingHolder.instance, price)
                priceText = StringBuilder().append(formatted).append(" ").append(details?.currencyCode.orEmpty()).toString()
            }

            callback?.onSuccess(priceText, BillingHolder.formatPrice(BillingHolder.instance, value))
        }

        @JvmStatic
        fun reportError(callback: ErrorListener?, error: IKBillingError): Unit {
            callback?.onError()
        }
    }
}
