/*
 * Tests the billing manager's collaborators one at a time. Each test gets a fresh manager from
 * manager(), wired to a listener that writes every billing event into events as a short string.
 * Cases covered are setup failure, the product query's cache rule, purchase flow and purchase
 * results, signature checking, restore at init, and the re-check of owned purchases. Some
 * collaborators take no manager argument and reach it through BillingHolder.core, so those tests
 * assign the manager there first. UserPrefsStore is initialized before each test.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.Base64
import app.listener.BillingResultListener
import app.listener.ResultCallback
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.dortalor.sdk.ik_sdk.callback.PurchaseResultCallback
import com.dortalor.sdk.ik_sdk.listeners.BillingEventListener
import com.dortalor.sdk.ik_sdk.prefs.UserPrefsStore
import java.security.KeyPairGenerator
import java.security.Signature
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val listener = object : BillingEventListener {
        override fun onBillingInitialized() { events += "initialized" }
        override fun onBillingError(code: IKSdkBillingErrorCode, throwable: Throwable?) { events += "error $code" }
        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) { events += "purchased $productId" }
        override fun onBillingDataSave(save: Boolean) { events += "saved $save" }
        override fun onPurchaseHistoryRestored() { events += "restored" }
    }

    @Before
    fun setUp() {
        UserPrefsStore.init(app)
    }

    /**
     * Idles the main looper for up to five seconds and returns the condition's final value, so
     * callers can assert on it.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    private fun manager() = BillingManager(app).also { it.listener = listener }

    @Test
    fun aFailedConnectionIsReportedAndLeavesTheAppUnpaid() {
        val manager = manager()
        val unavailable = BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build()
        // Retries used up: the failure is reported, and nothing is owned.
        BillingSetupListener(manager, null, Ref.IntRef().apply { element = 5 }).onBillingSetupFinished(unavailable)
        // The store's BILLING_UNAVAILABLE comes back as the billing code
        // BILLING_ERROR_BILLING_UNAVAILABLE.
        assertEquals(listOf("error BILLING_ERROR_BILLING_UNAVAILABLE"), events)
        assertFalse(manager.isReady())
        assertTrue(manager.inAppCache.productCache.isEmpty() && manager.subsCache.productCache.isEmpty())
    }

    @Test
    fun productQueryServesAFreshPricedCacheAndOtherwiseAsksTheStore() {
        val manager = manager()
        // The query below is built without a manager, so the manager is set on the shared core
        // first.
        BillingHolder.core.manager = manager
        val results = mutableListOf<Any?>()
        val callback = object : ResultCallback {
            override fun onSuccess(result: Any?) { results += result }
            override fun onError(error: IKBillingError) { results += error }
        }
        val details = SdkProductDetails("remove_ads", "inapp", "Remove ads", "$1.99", 1.99, "USD")
        // The cache maps a product ID to a pair of the time it was loaded and its details.
        // Stamping it now makes it fresh.
        manager.inAppCache.loaded["remove_ads"] = Pair(System.currentTimeMillis(), listOf(details))
        runBlocking { InAppPurchaseQuery("remove_ads", callback).query() }
        assertTrue(waitFor { results.size == 1 })
        assertEquals(details, results[0])

        // A cache older than five minutes is not served: the store is asked, and it is not connected.
        manager.inAppCache.loaded["remove_ads"] = Pair(System.currentTimeMillis() - 6 * 60_000L, listOf(details))
        runBlocking { InAppPurchaseQuery("remove_ads", callback).query() }
        assertTrue(waitFor { results.size == 2 })
        // At six minutes old the cached details are skipped, and the store query fails with
        // NOT_INITIALIZED because no client is connected.
        assertEquals(IKBillingError(IKSdkBillingErrorCode.BILLING_ERROR_NOT_INITIALIZED), results[1])
    }

    @Test
    fun purchaseFlowWithoutAConnectionFailsAndReconnects() {
        // A null client means no connection to the store exists.
        val manager = manager().also { it.billingClient = null }
        val outcome = mutableListOf<String>()
        val callback = object : PurchaseResultCallback {
            override fun onPurchaseSuccess(info: PurchaseInfo?, productId: String) { outcome += "success $productId" }
            override fun onPurchaseError(productId: String, error: IKSdkBillingErrorCode) { outcome += "error $productId $error" }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // run returns false when the flow cannot start, and the callback gets
        // BILLING_PRODUCT_NOT_FOUND for the product.
        val started = runBlocking { ProductPurchaseFlow(manager, "remove_ads", "inapp", callback, activity).run() }
        assertFalse(started)
        assertEquals(listOf("error remove_ads BILLING_PRODUCT_NOT_FOUND"), outcome)
    }

    @Test
    fun purchaseResultsReportErrorsAndRejectAnUnverifiedPurchase() {
        val manager = manager()
        val cancelled = BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build()
        // A USER_CANCELED result with no purchases produces exactly one error event.
        runBlocking { PurchaseResultHandler2(cancelled, null, manager).handle() }
        assertEquals(listOf("error BILLING_ERROR_USER_CANCELED"), events)

        // The store reports a purchase, but no licence key is set: its signature cannot pass.
        events.clear()
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // A minimal purchase with purchaseState 0. The Purchase's second argument is its
        // signature, which cannot verify without a key.
        val json = """{"orderId":"GPA.1","productId":"remove_ads","purchaseToken":"t","purchaseState":0}"""
        runBlocking { PurchaseResultHandler2(ok, listOf(Purchase(json, "c2ln")), manager).handle() }
        assertTrue(waitFor { events.isNotEmpty() })
        assertEquals(listOf("error BILLING_ERROR_INVALID_SIGNATURE"), events)
        // The rejected purchase is not added to the product cache.
        assertTrue(manager.inAppCache.productCache.isEmpty())
    }

    @Test
    fun signatureCheckAcceptsOnlyDataSignedByTheKey() {
        // Creates a fresh 1024-bit RSA key pair. The public key, encoded in Base64 without line
        // wraps, serves as the key string.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val key = Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
        val data = """{"productId":"remove_ads"}"""
        // Signs the data's bytes with SHA1withRSA and Base64-encodes the signature in the same
        // way.
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(pair.private); update(data.toByteArray()); Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        assertTrue(IapPackageCache.verifyPurchase("remove_ads", key, data, signature))
        // Changing the data makes the check return false.
        assertFalse(IapPackageCache.verifyPurchase("remove_ads", key, data.replace("remove", "keep"), signature))
        // With an empty key, the check also returns false.
        assertFalse(IapPackageCache.verifyPurchase("remove_ads", "", data, signature))
    }

    @Test
    fun restoreAtInitEndsWithHistoryRestoredThenInitializedAndNothingOwned() {
        val manager = manager()
        // With no store present, the init run ends with restored followed by initialized, marks
        // the manager started and leaves both caches empty.
        runBlocking { BillingInitCoroutine(manager).run() }
        assertEquals(listOf("restored", "initialized"), events)
        assertTrue(manager.isStarted)
        assertTrue(manager.inAppCache.productCache.isEmpty() && manager.subsCache.productCache.isEmpty())
    }

    @Test
    fun reCheckOfPurchasesFailsWhenNothingIsOwned() {
        // The manager on the shared core has no client, so the re-check cannot find anything
        // owned.
        BillingHolder.core.manager = manager().also { it.billingClient = null }
        var result = ""
        BillingHolder.core.reCheckIap(object : BillingResultListener {
            override fun onBillingSuccess() { result = "success" }
            override fun onBillingFail() { result = "fail" }
        }, false)
        // The result is reported asynchronously, so the test waits until it is set and then
        // expects fail.
        assertTrue(waitFor { result.isNotEmpty() })
        assertEquals("fail", result)
    }
}
