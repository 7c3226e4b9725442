/*
 * Checks that BillingHolder's price queries report the store's formatted price together with its
 * numeric value. The billing manager's in-app and subscription caches are seeded with product
 * details stamped with the current time, so no store query is needed. startedBilling brings
 * billing up through AppInitializer and waits until a manager exists. priceOf passes an
 * ErrorListener to a query and turns its answer into "price / value" or "error".
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Application
import android.os.Looper
import app.callback.ErrorListener
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The store answers no query here, so each product's listing is the one the store gave a moment ago
 * (the query's five-minute cache).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPriceTest {
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the manager only after the wait sees it non-null and not in progress; the !! throws
     * if the 10-second wait ran out first.
     */
    private fun startedBilling(): BillingManager {
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(RuntimeEnvironment.getApplication()).start(scope) }
        waitFor { BillingHolder.core.manager != null && !BillingHolder.core.isInProgress }
        return BillingHolder.core.manager!!
    }

    /**
     * Runs the query with a listener that records its answer, then pumps the main looper until the
     * answer arrives; it returns null if nothing arrives within 10 seconds.
     */
    private fun priceOf(ask: (ErrorListener) -> Unit): String? {
        var heard: String? = null
        ask(object : ErrorListener {
            override fun onError() { heard = "error" }
            override fun onSuccess(price: String, priceValue: String) { heard = "$price / $priceValue" }
        })
        waitFor { heard != null }
        return heard
    }

    @Test
    fun theAppHearsTheStorePriceOfAnInAppProduct() {
        val billing = startedBilling()
        // Each cache entry maps a product id to a pair of load time and details list; the current
        // timestamp makes the entry count as just loaded.
        billing.inAppCache.loaded["remove_ads"] = System.currentTimeMillis() to
            listOf(SdkProductDetails("remove_ads", "inapp", "Remove ads", "$4.99", 4.99, "USD"))
        assertEquals("$4.99 / 4.99", priceOf { BillingHolder.getPriceInApp("remove_ads", it) })
        // A product id with no cached entry ends in onError.
        assertEquals("error", priceOf { BillingHolder.getPriceInApp("unknown", it) })
    }

    @Test
    fun theAppHearsTheStorePriceOfASubscription() {
        val billing = startedBilling()
        billing.subsCache.loaded["vip_year"] = System.currentTimeMillis() to
            listOf(SdkProductDetails("vip_year", "subs", "VIP", "250.000 ₫", 250000.0, "VND"))
        // The value 250000.0 comes back as "250,000", while 4.99 above stays "4.99"; going by
        // these two expected strings, the numeric part uses digit grouping and no forced decimals.
        assertEquals("250.000 ₫ / 250,000", priceOf { BillingHolder.getPriceSubs("vip_year", it) })
    }
}
