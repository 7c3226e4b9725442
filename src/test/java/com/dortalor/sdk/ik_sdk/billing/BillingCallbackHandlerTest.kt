/*
 * Starts the SDK through AppInitializer and checks which billing events reach the app's
 * BillingStateListener once it is wrapped in BillingCallbackHandler. The local hear function
 * appends a marker to any event delivered off the main looper. A result set holding only error
 * therefore shows that the store's answer was an error and that it arrived on the main thread.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Application
import android.os.Looper
import app.listener.BillingStateListener
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingCallbackHandlerTest {
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theAppsBillingListenerHearsTheStoreAnswerOfTheSdkStartOnTheMainThread() {
        val app = RuntimeEnvironment.getApplication()
        val heard = CopyOnWriteArrayList<String>()
        fun hear(event: String) {
            heard += if (Looper.myLooper() == Looper.getMainLooper()) event else "$event off the main thread"
        }
        // The handler goes on the shared billing core before the start, so the start's billing
        // answer is delivered to it.
        BillingHolder.core.listener = BillingCallbackHandler(object : BillingStateListener {
            override fun onBillingInitialized() = hear("initialized")
            override fun onBillingError() = hear("error")
            override fun onBillingDisconnected() = hear("data saved")
            override fun onPurchaseUpdated() = hear("purchased")
            override fun onPurchaseHistoryRestored() = hear("restored")
        })
        val scope = CoroutineScope(SupervisorJob())
        // With Unconfined, start runs on the test thread until its first suspension; after that it
        // continues wherever it resumes.
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        // Waits up to ten seconds until something has been heard and billing is no longer in
        // progress, so events that arrive late are counted as well.
        waitFor { heard.isNotEmpty() && !BillingHolder.core.isInProgress }

        // No store serves billing here: the app hears the error, and no purchase.
        assertTrue(heard.isNotEmpty())
        // The comparison is against a set, so a repeated error still passes, but any other event
        // fails.
        assertEquals(setOf("error"), heard.toSet())
    }
}
