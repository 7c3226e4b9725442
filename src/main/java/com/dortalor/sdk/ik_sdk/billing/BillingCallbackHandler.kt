/*
 * Relays billing events from the SDK's billing hub to an app-supplied BillingStateListener. Each
 * event override posts a block to BillingCore.dispatcher. That block calls the matching companion
 * helper, which invokes a listener method only when a listener is set. Most event arguments go no
 * further than the helpers.
 */
package com.dortalor.sdk.ik_sdk.billing

import app.listener.BillingStateListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener

/**
 * The app's [BillingStateListener] as the billing hub's listener (`BillingHolder.core.listener`):
 * each event reaches it on the main thread through BillingCore.dispatcher.
 */
class BillingCallbackHandler(listener: BillingStateListener?) : BillingEventListener {
    /**
     * This property is public and mutable. The dispatched blocks read it when they run, not when
     * the event arrives, so swapping or nulling it also affects events already queued.
     */
    var listener: BillingStateListener? = listener

    override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        BillingCore.dispatcher.dispatch { invokeOnPurchased(listener, productId, purchaseInfo) }
    }

    override fun onBillingError(
        code: IKSdkBillingErrorCode,
        throwable: Throwable?
    ) {
        // The throwable argument is not forwarded; only the error code reaches the listener.
        BillingCore.dispatcher.dispatch { invokeOnError(listener, code) }
    }

    override fun onBillingDataSave(save: Boolean) {
        BillingCore.dispatcher.dispatch { invokeOnBillingDataSave(listener, save) }
    }

    override fun onBillingInitialized() {
        BillingCore.dispatcher.dispatch { invokeOnInitialized(listener) }
    }

    override fun onPurchaseHistoryRestored() {
        BillingCore.dispatcher.dispatch { invokeOnHistoryRestored(listener) }
    }
    companion object {

        // Callbacks run for the listener by the dispatched calls above.
        fun invokeOnPurchased(listener: BillingStateListener?, id: String, info: PurchaseInfo?) {
            info?.purchaseData?.orderId
            info?.purchaseData?.purchaseToken
            // Whatever the product or purchase data, the listener is only told that purchases were
            // updated.
            listener?.onPurchaseUpdated()
        }

        fun invokeOnError(listener: BillingStateListener?, error: IKSdkBillingErrorCode) {
            IKBillingError(error)
            listener?.onBillingError()
        }

        fun invokeOnInitialized(listener: BillingStateListener?) { listener?.onBillingInitialized() }

        /**
         * The save flag is not passed on: both true and false reach the listener as
         * onBillingDisconnected.
         */
        fun invokeOnBillingDataSave(listener: BillingStateListener?, strict: Boolean) { listener?.onBillingDisconnected() }

        fun invokeOnHistoryRestored(listener: BillingStateListener?) { listener?.onPurchaseHistoryRestored() }

    }

}
