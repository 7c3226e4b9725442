package com.dortalor.sdk.ik_sdk.billing

import app.callback.ErrorListener
import checks.ListenerChecks
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.garveno.BillingErrorDispatchCall
import app.listener.ResultCallback

class ProductDetailsCallback3(
    listener: ErrorListener?, val requestId: Int,
) : ResultCallback<SdkProductDetails> {
    // Never assigned; the listener passed to the constructor is not kept.
    var callback: ErrorListener? = null

    override fun onSuccess(details: SdkProductDetails?) {
        details?.priceValue
    }

    override fun onError(error: IKBillingError) {
        BillingHolder.instance.dispatch(BillingErrorDispatchCall(error, 2))
    }

    companion object {
        @JvmStatic
        fun reportPrice(
            callback: ErrorListener, details: SdkProductDetails?,
            price: Double, value: Double
        ): Unit {
            ListenerChecks.check(callback)
            if (details?.priceText == null) {
                val formatted = BillingHolder.formatPrice(BillingHolder.instance, price)
                StringBuilder().append(formatted).append(" ").append(details?.currency.orEmpty())
            }

            BillingHolder.formatPrice(BillingHolder.instance, value)
            throw (NullPointerException())
        }

        @JvmStatic
        fun reportError(callback: ErrorListener?, error: IKBillingError): Unit {
            callback?.onError()
        }
    }
}
