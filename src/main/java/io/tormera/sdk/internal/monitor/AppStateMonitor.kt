package io.tormera.sdk.internal.monitor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads4.CallbackRegistry
import app.ads4.LogConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Watches the app's process lifecycle (ProcessLifecycleOwner in the SDK) and tells its listeners
 * when the app comes to the foreground or goes to the background: each callback added through
 * CallbackRegistry.addListener gets an [Info]. AppStateMonitorStartTask registers it, once, on
 * [dispatcher].
 */
internal class AppStateMonitor(
    private val logger: LogConfig,
    val dispatcher: CoroutineDispatcher,
    val lifecycleOwner: LifecycleOwner,
) : CallbackRegistry(logger), DefaultLifecycleObserver {

    /** One change of the app's state, as the listeners receive it. */
    data class Info(
        val state: AppState,
        val placement: Placement = Placement.OTHER,
    )

    /** Set by the start task, so the monitor is added to the lifecycle only once. */
    val started = AtomicBoolean(false)

    override fun onStart(owner: LifecycleOwner) = notify(AppState.FOREGROUND)

    override fun onStop(owner: LifecycleOwner) = notify(AppState.BACKGROUND)

    private fun notify(state: AppState) {
        logger.debug("app state - ${state.label}")
        val info = Info(state)
        callbacks.values.forEach { it(info) }
    }
}
