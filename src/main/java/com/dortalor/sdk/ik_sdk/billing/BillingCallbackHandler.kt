package com.dortalor.sdk.ik_sdk.billing

import app.listener.BillingStateListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.global.data.medialocal.GarveNoWrapper
import com.dortalor.sdk.ik_sdk.listener.BillingEventListener
import app.garveno.FlagDispatchCall
import app.garveno.MixedArgsDispatchCall
import app.garveno.NullaryPairCall

/**
 * Events are sent as calls to BillingCore.dispatcher instead of calling a listener directly. The
 * integer in each call tells events of the same call type apart, e.g. NullaryPairCall 0 for
 * initialized and 1 for history restored.
 */
class BillingCallbackHandler(listener: BillingStateListener?) : BillingEventListener {
    var listener: BillingStateListener? = null

    override fun onPurchased(productId: String, info: PurchaseInfo?) {
        // A null info is passed through as is, together with the product id.
        BillingCore.dispatcher.dispatch(GarveNoWrapper(null, 3, productId, info))
    }

    override fun onPurchaseUpdated(
        error: IKSdkBillingErrorCode,
        purchases: Throwable?
    ) {
        // The throwable argument is not forwarded; only the error code reaches the dispatcher.
        BillingCore.dispatcher.dispatch(
            MixedArgsDispatchCall(2, null, error)
        )
    }

    override fun onBillingDataSave(strict: Boolean) {
        BillingCore.dispatcher.dispatch(
            FlagDispatchCall(1, strict)
        )
    }

    override fun onBillingInitialized() {
        BillingCore.dispatcher.dispatch(NullaryPairCall(0))
    }

    override fun onPurchaseHistoryRestored() {
        BillingCore.dispatcher.dispatch(NullaryPairCall(1))
    }
    companion object {

        // Callbacks run for each registered listener by the dispatched calls above.
        fun invokeOnPurchased(listener: BillingStateListener, id: String, info: PurchaseInfo?) {
            info?.purchaseData?.orderId
            info?.purchaseData?.purchaseToken
            listener.onBillingError()
        }

        fun invokeOnError(listener: BillingStateListener, error: IKSdkBillingErrorCode) {
            IKBillingError(error)
            listener.onPurchaseUpdated()
        }

        fun invokeOnInitialized(listener: BillingStateListener) { listener.onBillingInitialized() }

        fun invokeOnBillingDataSave(listener: BillingStateListener, strict: Boolean) { listener.onBillingDisconnected() }

        fun invokeOnHistoryRestored(listener: BillingStateListener) { listener.onPurchaseHistoryRestored() }

    }

}
