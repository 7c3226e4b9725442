/*
 * Feeds purchases straight into the billing manager's purchase listener and checks which ones make
 * the app premium. An order id of "test.123" leaves PremiumChecker false, and "GPA.1234-5678"
 * turns it true. UserPrefsStore is reset and re-initialised first, and initBilling must run before
 * the listener is read from the manager.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Application
import android.os.Looper
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.prefs.UserPrefsStore
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseTrackingTest {
    /**
     * Idles the main looper every 20 ms until done holds or millis pass; it does not fail on
     * timeout.
     */
    private fun waitFor(millis: Long = 5_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds an in-app remove_ads purchase whose JSON differs between calls only in orderId.
     */
    private fun purchase(orderId: String) =
        PurchaseInfo("""{"orderId":"$orderId","productId":"remove_ads","purchaseToken":"t"}""", "sig", "inapp")

    @Test
    fun aVerifiedPurchaseIsStoredOnlyWithAPlayOrderId() {
        val app = RuntimeEnvironment.getApplication()
        UserPrefsStore.preferences = null
        UserPrefsStore.init(app)
        BillingHolder.core.initBilling(app, null)
        val handler = BillingHolder.core.manager!!.listener!!

        handler.onProductPurchased("remove_ads", purchase("test.123"))
        // The condition is always false, so this idles for the full second, giving any posted work
        // time to run before checking that nothing changed.
        waitFor(1_000) { false }
        assertFalse(PremiumChecker.isPremium(app))

        handler.onProductPurchased("remove_ads", purchase("GPA.1234-5678"))
        waitFor { PremiumChecker.isPremium(app) }
        assertTrue(PremiumChecker.isPremium(app))
    }
}
