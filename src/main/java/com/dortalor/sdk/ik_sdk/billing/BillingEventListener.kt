/*
 * Forwards each billing event from the SDK callback interface to the event listener supplied by
 * BillingHolder.core, passing a lambda to notifyEventListener for every event. The handlers call
 * the listener's matching method without arguments, so product ids, purchase info, error codes and
 * the saved flag stay here.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Relays billing events to the event listener through [BillingHolder]. */
internal class BillingEventListener(
    listener: listeners.BillingEventListener?
) : com.dortalor.sdk.ik_sdk.callback.BillingEventListener {
    var listener: listeners.BillingEventListener? = null

    override fun onPurchaseProduct(productId: String, info: PurchaseInfo?) {
        // The listener used in each lambda comes from BillingHolder.core, not from the listener
        // field above, which no handler reads.
        BillingHolder.core.notifyEventListener { eventListener ->
            info?.purchaseData?.orderId
            eventListener.onProductPurchased()
        }
    }

    override fun onPurchaseError(error: IKSdkBillingErrorCode, e: Throwable?) {
        BillingHolder.core.notifyEventListener { eventListener ->
            IKBillingError(error)
            eventListener.onPurchaseError()
        }
    }

    override fun onBillingDataSave(saved: Boolean) {
        BillingHolder.core.notifyEventListener { eventListener ->
            eventListener.onBillingDataSave()
        }
    }

    override fun onBillingInitialized() {
        BillingHolder.core.notifyEventListener { eventListener ->
            eventListener.onBillingInitialized()
        }
    }

    override fun onPurchaseHistoryRestored() {
        BillingHolder.core.notifyEventListener { eventListener ->
            eventListener.onPurchaseHistoryRestored()
        }
    }
}
