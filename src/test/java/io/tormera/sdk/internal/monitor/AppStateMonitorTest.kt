/*
 * Checks that AppStateMonitor turns lifecycle moves into one app-state report per move, even when
 * it is started twice. A hand-made LifecycleOwner is driven from CREATED to RESUMED and back, and
 * a listener records the state carried by each Info. If the monitor observed the lifecycle twice,
 * each state would appear twice in the recorded list.
 */
package io.tormera.sdk.internal.monitor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ads4.LogConfig
import io.tormera.sdk.AppStateMonitorStartTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStateMonitorTest {

    @Test
    fun startedMonitorReportsForegroundAndBackgroundOnce() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test thread can set the registry's
            // state directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Starting at CREATED means the later move to RESUMED is the first rise the monitor sees.
        owner.registry.currentState = Lifecycle.State.CREATED
        val monitor = AppStateMonitor(LogConfig(), Dispatchers.Unconfined, owner)
        val seen = mutableListOf<AppState>()
        // Only the state is kept; the cast requires every reported object to be an
        // AppStateMonitor.Info.
        monitor.addListener { seen += (it as AppStateMonitor.Info).state }

        // Started twice, as the SDK may: the monitor observes the lifecycle only once.
        runBlocking {
            AppStateMonitorStartTask(monitor).invoke()
            AppStateMonitorStartTask(monitor).invoke()
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.registry.currentState = Lifecycle.State.CREATED

        // Exactly two entries, in order; a doubled observer would produce four.
        assertEquals(listOf(AppState.FOREGROUND, AppState.BACKGROUND), seen)
    }
}
