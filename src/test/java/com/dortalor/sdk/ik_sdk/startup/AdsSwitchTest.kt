/*
 * Drives the process lifecycle through stop and start after AppInitializer has started, and reads
 * LoggingFlags.enabled after each return to the foreground. The first foreground must set it true.
 * After a purchase record holding a remove_ads product is written to the user prefs file, the next
 * foreground must set it false.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.LoggingFlags
import com.dortalor.sdk.ik_sdk.prefs.UserPrefsStore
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsSwitchTest {
    /** Each time the app comes to the foreground the resume ad's switch is on, unless the user bought ads away. */
    @Test
    fun foregroundTurnsTheAdsSwitchOffForAPremiumUser() {
        val app = RuntimeEnvironment.getApplication()
        // Starts false, so the first wait can only end once a foreground sets the flag.
        LoggingFlags.enabled = false
        val scope = CoroutineScope(SupervisorJob())
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Sends ON_STOP and then ON_START to the process lifecycle. It then idles the main looper
        // for up to 10 seconds until the flag equals enabled.
        fun foregroundUntil(enabled: Boolean) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
            val deadline = System.currentTimeMillis() + 10_000
            while (LoggingFlags.enabled != enabled && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        foregroundUntil(true)
        assertEquals(true, LoggingFlags.enabled)

        // commit writes synchronously, so the purchase is stored before the next foreground.
        app.getSharedPreferences(UserPrefsStore.FILE_NAME, Context.MODE_PRIVATE).edit()
            .putString("sdk_iap_package", """[{"productId":"remove_ads","productType":"inapp"}]""").commit()
        foregroundUntil(false)
        assertEquals(false, LoggingFlags.enabled)
    }
}
