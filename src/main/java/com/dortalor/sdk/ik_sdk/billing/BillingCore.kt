package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.listener.BillingResultListener
import app.listener.InitListener2
import com.android.billingclient.api.BillingClient
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's billing state: the [BillingManager] once billing is started, the app's listeners, and
 * the main-thread dispatcher through which results reach the app.
 */
class BillingCore {
    var manager: BillingManager? = null
        internal set

    var initListener: InitListener2? = null
    var listener: BillingEventListener? = null
    var isInProgress = false

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Starts billing once: creates the manager, hands it [listener] and connects it. [initListener]
     * hears whether the connection came up.
     */
    fun initBilling(context: Context, initListener: InitListener2?) {
        this.initListener = initListener
        val billing = manager ?: BillingManager(context.applicationContext ?: context).also {
            it.listener = listener
            manager = it
        }
        if (billing.isReady() || isInProgress) return
        isInProgress = true
        billing.startConnection(BillingInitListenerWrapper(null))
    }

    /** Runs [block] on the main thread. */
    fun dispatch(block: () -> Unit) {
        dispatcher.dispatch(block)
    }

    fun log(tag: String, message: () -> String) = Companion.log(tag, message)

    /**
     * Checks the owned purchases again (in-app, then subscriptions) and tells [listener] whether any
     * is owned.
     */
    fun reCheckIap(listener: BillingResultListener?, buyMultipleTime: Boolean) {
        val billing = manager
        if (billing == null) {
            dispatch { listener?.onBillingFail() }
            return
        }
        val callback = ReCheckPurchaseCallback(listener, buyMultipleTime)
        billing.queryPurchases(
            BillingClient.ProductType.INAPP, billing.inAppCache,
            SubsPurchaseCallback(billing, MultiPurchaseDelegate(billing, callback), DelegatingPurchaseCallback(billing, callback))
        )
    }

    /** The re-check ended: success when any purchase is owned. */
    fun onReCheckFinished(listener: BillingResultListener?, buyMultipleTime: Boolean) {
        val billing = manager
        val owned = billing != null &&
            (billing.inAppCache.productCache.isNotEmpty() || billing.subsCache.productCache.isNotEmpty())
        log("reCheckIAP") { "owned=$owned, buyMultipleTime=$buyMultipleTime" }
        dispatch { if (owned) listener?.onBillingSuccess() else listener?.onBillingFail() }
    }

    /** Posts calls to the main thread. */
    class Dispatcher {
        private val handler = Handler(Looper.getMainLooper())

        fun dispatch(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post { block() }
        }
    }

    companion object {
        private const val TAG = "IKBilling"

        val dispatcher: Dispatcher by lazy { Dispatcher() }

        fun log(tag: String, message: () -> String) {
            runCatching { Log.d(TAG, "$tag: ${message()}") }
        }

        fun logEvent(tag: String, message: () -> String) = log(tag, message)
    }
}
