/*
 * Wraps a Play Billing client for the SDK. It connects through BillingSetupListener, hands store
 * purchase updates to PurchaseResultHandler2, and checks each reported purchase with
 * PurchaseVerifier on a background dispatcher. Owned purchases are queried one product type at a
 * time, filtered by state and signature, and written into one of two BillingCache objects, which
 * notifyPurchase and findPurchaseInfo read back. The query methods need a ready client, so
 * startConnection must have come up first, and client response codes are mapped to
 * IKSdkBillingErrorCode before they reach callbacks or the listener.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener
import com.dortalor.sdk.ik_sdk.prefs.PrefRemover
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyWriter
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's connection to Play Billing: connects the client, queries products and owned purchases,
 * launches purchases and checks each purchase before it is cached as owned.
 */
class BillingManager(private val context: Context) : PurchasesUpdatedListener {

    /**
     * Receives the errors passed to reportError; BillingCore sets it to a BillingEventHandler when
     * it creates the manager.
     */
    var listener: BillingEventListener? = null

    /** Play licence key used to check purchase signatures. None is set, so no purchase passes. */
    var publicKey: String = ""

    /**
     * Coroutines start on the main thread, and the verifying and caching steps switch to
     * Dispatchers.Default; SupervisorJob keeps one failed child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * One cache per product type, each under its own file name, so in-app and subscription
     * purchases are stored apart.
     */
    val inAppCache = BillingCache(context, ".products.cache.v2_6")
    val subsCache = BillingCache(context, ".subscriptions.cache.v2_6")

    /**
     * The client reports purchase updates to this object through setListener, and pending one-time
     * purchases are enabled.
     */
    var billingClient: BillingClient? = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    var retryDelay = 2000L
    var isStarted = false

    /** Purchase callbacks waiting for a product's result, by product id. */
    val callbacks = ConcurrentHashMap<String, PurchaseResultCallback>()

    /**
     * The same counter object is handed to every BillingSetupListener this manager creates, so the
     * count carries across startConnection calls.
     */
    private val retryCount = Ref.IntRef()

    /** The subscription a subscription upgrade is moving to. */
    var pendingUpgradeId: String? = null

    /** Whether the store supports subscription upgrades; kept once it answered yes. */
    var subscriptionsSupported = false

    /**
     * Is false while the client is null or not connected, and both query methods check it before
     * calling the client.
     */
    fun isReady(): Boolean = billingClient?.isReady == true

    /**
     * runCatching only catches an exception thrown by the startConnection call itself; the
     * connection's outcome arrives later through BillingSetupListener. When reconnect passes a
     * null listener, such a failure goes unreported.
     */
    internal fun startConnection(listener: BillingInitListenerWrapper?) {
        runCatching { billingClient?.startConnection(BillingSetupListener(this, listener, retryCount)) }
            .onFailure { listener?.onInitError(IKBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR)) }
    }

    fun reconnect() {
        startConnection(null)
    }

    /**
     * The key is built from the package name, so for a package "com.example.app" it is
     * "com.example.app_preferences.restored".
     */
    fun getRestoreKey(): String = "${context.packageName}_preferences.restored"

    /** Preference key of the purchase in progress ("type:productId[:uuid]"). */
    fun getCacheKey(): String = "${context.packageName}_purchase_product_in_progress"

    /**
     * Writes under getCacheKey, which is the same key that finishProcessing later removes.
     */
    suspend fun savePendingPurchase(value: String) {
        UserPropertyWriter(getCacheKey(), value).write()
    }

    fun logProductRequest(productId: String) {
        BillingCore.log("purchase") { "request productId=$productId" }
    }

    fun reportError(code: IKSdkBillingErrorCode, throwable: Throwable?) {
        BillingCore.log("billing") { "error $code ${throwable?.message}" }
        listener?.onBillingError(code, throwable)
    }

    /**
     * Any code not listed, including OK, maps to BILLING_ERROR_OTHER_ERROR; for example
     * ITEM_ALREADY_OWNED becomes BILLING_ERROR_ITEM_ALREADY_OWNED.
     */
    fun toErrorCode(responseCode: Int): IKSdkBillingErrorCode = when (responseCode) {
        BillingResponseCode.USER_CANCELED -> IKSdkBillingErrorCode.BILLING_ERROR_USER_CANCELED
        BillingResponseCode.SERVICE_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_ERROR_SERVICE_UNAVAILABLE
        BillingResponseCode.BILLING_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_ERROR_BILLING_UNAVAILABLE
        BillingResponseCode.ITEM_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_ERROR_ITEM_UNAVAILABLE
        BillingResponseCode.DEVELOPER_ERROR -> IKSdkBillingErrorCode.BILLING_ERROR_DEVELOPER_ERROR
        BillingResponseCode.ITEM_ALREADY_OWNED -> IKSdkBillingErrorCode.BILLING_ERROR_ITEM_ALREADY_OWNED
        BillingResponseCode.ITEM_NOT_OWNED -> IKSdkBillingErrorCode.BILLING_ERROR_ITEM_NOT_OWNED
        BillingResponseCode.NETWORK_ERROR -> IKSdkBillingErrorCode.BILLING_ERROR_NETWORK_ERROR
        BillingResponseCode.SERVICE_DISCONNECTED -> IKSdkBillingErrorCode.BILLING_ERROR_SERVICE_DISCONNECTED
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> IKSdkBillingErrorCode.BILLING_ERROR_FEATURE_NOT_SUPPORTED
        @Suppress("DEPRECATION") BillingResponseCode.SERVICE_TIMEOUT -> IKSdkBillingErrorCode.BILLING_ERROR_SERVICE_TIMEOUT
        else -> IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // The client calls this method, and the handling runs as a coroutine on the scope's main
        // dispatcher.
        scope.launch { PurchaseResultHandler2(result, purchases, this@BillingManager).handle() }
    }

    /** Checks a purchase the store reported; only a verified one is cached as owned. */
    fun handlePurchase(purchase: Purchase) {
        // Verification runs on Dispatchers.Default, which keeps the signature check off the main
        // thread.
        scope.launch(Dispatchers.Default) { PurchaseVerifier(purchase, this@BillingManager).verify() }
    }

    /**
     * Loads the owned purchases of [type] into [cache]. Each purchase is checked as a new one is;
     * the callback hears whether the query itself succeeded.
     */
    fun queryPurchases(type: String, cache: BillingCache, callback: PurchaseCallback?) {
        // The client is read once into a local, so the null check and the later call use the same
        // object.
        val client = billingClient
        if (client == null || !isReady()) {
            callback?.onPurchaseFailed(IKSdkBillingErrorCode.BILLING_ERROR_NOT_INITIALIZED)
            return
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            if (result.responseCode != BillingResponseCode.OK) {
                // A failed query leaves both caches unchanged and passes the mapped code on.
                callback?.onPurchaseFailed(toErrorCode(result.responseCode))
                return@queryPurchasesAsync
            }
            scope.launch(Dispatchers.Default) {
                for (purchase in purchases) {
                    // Pending or other non-purchased states are skipped, so such purchases are not
                    // cached as owned until they reach PURCHASED.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                    // A purchase whose signature fails the check against publicKey is skipped
                    // silently.
                    if (!IapPackageCache.isSignatureValid(publicKey, purchase)) continue
                    val info = PurchaseInfo(purchase.originalJson, purchase.signature, type)
                    // A purchase that covers several products is stored once under each product
                    // id, with the same info.
                    for (productId in purchase.products) PurchaseCacheStore(cache, productId, info)()
                }
                // Called once all purchases have been handled, even when none was stored; a null
                // info marks the end of the query, not one particular purchase.
                callback?.onPurchased(null)
            }
        }
    }

    /** Queries in-app purchases, then subscriptions; [callback] hears the end of both. */
    fun restoreProducts(callback: PurchaseCallback?) {
        // Uses the same callback chain as BillingCore.reCheckIap, built around the given callback
        // instead of a ReCheckPurchaseCallback.
        queryPurchases(
            BillingClient.ProductType.INAPP, inAppCache,
            SubsPurchaseCallback(this, MultiPurchaseDelegate(this, callback), DelegatingPurchaseCallback(this, callback))
        )
    }

    fun handlePurchaseSuccess(info: PurchaseInfo?, callback: PurchaseCallback?) {
        callback?.onPurchased(info)
    }

    fun handlePurchaseError(error: IKSdkBillingErrorCode, callback: PurchaseCallback?) {
        callback?.onPurchaseFailed(error)
    }

    /** Tells [callback] whether [productId] is now among the owned purchases. */
    fun notifyPurchase(productId: String, callback: PurchaseResultCallback?) {
        // The in-app cache is checked first, so a product id cached in both caches answers with
        // its in-app info.
        val info = findPurchaseInfo(productId, inAppCache) ?: findPurchaseInfo(productId, subsCache)
        if (info != null) {
            callback?.onPurchaseSuccess(info, productId)
        } else {
            callback?.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
        }
    }

    /** Loads the store listing of [productId]; the callback gets the listing or the failure. */
    fun queryProducts(productId: String, type: String, callback: BillingCallback) {
        val client = billingClient
        if (client == null || !isReady()) {
            callback.onBillingError(IKBillingError(IKSdkBillingErrorCode.BILLING_ERROR_NOT_INITIALIZED))
            return
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId).setProductType(type).build()
        client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ) { result, details ->
            if (result.responseCode == BillingResponseCode.OK && details.isNotEmpty()) {
                callback.onPurchasesLoaded(details.map { toSdkProductDetails(it) })
            } else if (result.responseCode == BillingResponseCode.OK) {
                callback.onBillingError(IKBillingError(IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND))
            } else {
                callback.onBillingError(IKBillingError(toErrorCode(result.responseCode)))
            }
        }
    }

    private fun toSdkProductDetails(details: ProductDetails): SdkProductDetails {
        val oneTime = details.oneTimePurchaseOfferDetails
        // For subscriptions, only the first pricing phase of the first offer is used.
        val phase = details.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        // The one-time price wins over the subscription phase; for example, 4990000 micros gives a
        // priceValue of 4.99. With neither present, the value is 0, and the price and currency are
        // empty.
        val micros = oneTime?.priceAmountMicros ?: phase?.priceAmountMicros ?: 0L
        return SdkProductDetails(
            productId = details.productId,
            productType = details.productType,
            title = details.title,
            price = oneTime?.formattedPrice ?: phase?.formattedPrice ?: "",
            priceValue = micros / 1_000_000.0,
            currencyCode = oneTime?.priceCurrencyCode ?: phase?.priceCurrencyCode ?: "",
        )
    }

    companion object {
        /**
         * Returns null when the product is not in that cache; a verified purchase is what puts it
         * there.
         */
        fun findPurchaseInfo(productId: String, cache: BillingCache): PurchaseInfo? =
            cache.productCache[productId]

        /** Ends the handling of the purchase in progress: its pending key is dropped. */
        fun finishProcessing(manager: BillingManager, productId: String?) {
            // The preference removal runs on Dispatchers.IO in its own coroutine, so the caller
            // does not wait for it.
            manager.scope.launch(Dispatchers.IO) { PrefRemover(manager.getCacheKey()).remove() }
        }
    }
}
