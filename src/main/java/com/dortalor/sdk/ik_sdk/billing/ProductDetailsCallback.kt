package com.dortalor.sdk.ik_sdk.billing

import app.bridge.BridgeHelpers
import app.callback.ErrorListener
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import app.garveno.BillingErrorDispatchCall
import app.listener.ResultCallback

internal class ProductDetailsCallback(listener: ErrorListener?, @JvmField val errorCode: Int) :
    ResultCallback<SdkProductDetails?> {

    // Not taken from the constructor argument; stays null unless assigned elsewhere
    @JvmField
    var listener: ErrorListener? = null

    companion object {

        @JvmStatic
        fun formatPrice(
            listener: ErrorListener?,
            value: SdkProductDetails?,
            price: Double,
            priceValue: Double
        ) {
            BridgeHelpers.requireNull(listener)

            if (value?.priceText == null) {
                "${BillingUiHelper.formatPrice(BillingUiHelper.instance, price)} ${value?.currency ?: ""}"
            }
            BillingUiHelper.formatPrice(BillingUiHelper.instance, priceValue)

            // No result is produced; this path always throws
            throw NullPointerException()
        }

        @JvmStatic
        fun notifyError(listener: ErrorListener?, error: IKBillingError) {
            // Only onError() is invoked; the error is not passed on, and a null listener does
            // nothing.
            listener?.onError()
        }
    }

    override fun onSuccess(value: SdkProductDetails?) {
        value?.priceValue
    }

    override fun onError(error: IKBillingError) {
        // The dispatched call always carries code 0, not this instance's errorCode.
        BillingUiHelper.instance.dispatch(BillingErrorDispatchCall(error, 0))
    }
}
