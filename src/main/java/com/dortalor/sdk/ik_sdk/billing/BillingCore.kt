package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.listener.BillingResultListener
import app.listener.InitListener2
import app.listener.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWithDefaultReader
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyWriter
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

/**
 * The SDK's billing state: the [BillingManager] once billing is started, the app's listeners, and
 * the main-thread dispatcher through which results reach the app.
 */
class BillingCore {
    var manager: BillingManager? = null
        internal set

    var initListener: InitListener2? = null

    /** The app's billing listener (the hub); the manager reports to [BillingEventHandler], which tells it. */
    var listener: BillingEventListener? = null
    var isInProgress = false

    /** Set once billing has answered: initialized, failed, or its purchase history restored. */
    val initStore = AtomicBoolean(false)

    /** The product whose purchase was last verified. */
    var lastPurchasedProductId: String? = null

    /** The listener of the purchase in progress; subscription results reach it through [notifyListener]. */
    var purchaseListener: PurchaseListener? = null

    /** Adjust event token of in-app purchases; none is set, so purchases are not sent to Adjust. */
    var iapEventToken: String = ""

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Starts billing once: creates the manager, hands it [listener] and connects it. [initListener]
     * hears whether the connection came up.
     */
    fun initBilling(context: Context, initListener: InitListener2?) {
        this.initListener = initListener
        val billing = manager ?: BillingManager(context.applicationContext ?: context).also {
            it.listener = BillingEventHandler()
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

    fun logEvent(tag: String, message: () -> String) = Companion.log(tag, message)

    /** Hands the listener of the purchase in progress to [block] on the main thread. */
    fun notifyListener(block: (PurchaseListener?) -> Unit) {
        dispatch { block(purchaseListener) }
    }

    fun setPurchasedProduct(productId: String) {
        lastPurchasedProductId = productId
    }

    /** Tracks a verified purchase: stores it (see [savePurchase]) and reports its revenue. */
    suspend fun trackPurchase(productId: String, info: PurchaseInfo?) = coroutineScope {
        ProcessPurchaseCoroutine(info, this@BillingCore, productId).run(this)
    }

    /**
     * Adds [productId] to the purchased packages stored under "sdk_iap_package" (what
     * PremiumChecker reads), as an in-app product or a subscription.
     */
    suspend fun savePurchase(productId: String, info: PurchaseInfo, isInApp: Boolean) {
        val stored = StringPrefWithDefaultReader("sdk_iap_package", "").read()
        val packages = runCatching {
            IapPackageCache.gson.fromJson<ArrayList<SdkIapPackageDto>>(stored, object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type)
        }.getOrNull()?.filterTo(ArrayList()) { it.productId != productId } ?: ArrayList()
        packages.add(SdkIapPackageDto(productId, if (isInApp) "inapp" else "subscription"))
        UserPropertyWriter("sdk_iap_package", IapPackageCache.gson.toJson(packages)).write()
        IapPackageCache.iapPackages = Pair(System.currentTimeMillis(), packages)
        IapPackageCache.removeAdsState = Pair(0L, false)
        log("trackingIAP") { "saved productId=$productId, type=${info.productType}" }
    }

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
