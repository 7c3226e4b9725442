/*
 * Starts the SDK the way an app would, then checks that billing connects and that the in-app
 * recheck answers "not purchased" while the app stays non-premium. AppInitializer.start runs in a
 * SupervisorJob scope on the Unconfined dispatcher, so its first steps run on the test thread.
 * waitFor then pumps the main looper until BillingHolder.core has a manager and is no longer in
 * progress. Only after that is reCheckIap called.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Application
import android.os.Looper
import app.listener.BillingResultListener
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingStartTest {
    /**
     * Polls done every 20 ms, running queued main-looper tasks between checks, for at most 10
     * seconds; on timeout it just returns, so the assertion after it is what reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSdkStartConnectsBillingAndTheOwnedPurchaseCheckAnswersNotPurchased() {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        waitFor { BillingHolder.core.manager != null && !BillingHolder.core.isInProgress }

        var answer: String? = null
        // The listener stores whichever callback fires; the waitFor below keeps idling the looper
        // so that a callback posted to the main thread can run.
        BillingHolder.core.reCheckIap(object : BillingResultListener {
            override fun onBillingSuccess() { answer = "purchased" }
            override fun onBillingFail() { answer = "not purchased" }
        }, false)
        waitFor { answer != null }
        assertEquals("not purchased", answer)
        assertFalse(PremiumChecker.isPremium(app))
    }
}
