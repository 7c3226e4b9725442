package androidx.window.layout

import android.app.Activity

import androidx.window.layout.LayoutInfoConsumer

import executors.CallbackExecutor

import java.util.concurrent.Executor

/**
 * Holds the registration of a [LayoutInfoConsumer] along with the associated activity and executor.
 */
class ListenerRegistration(activity: Activity, executor: CallbackExecutor, callback: LayoutInfoCallback) {
    @JvmField
    val activity: Activity = activity

    /**
     * All callbacks for this registration go through this executor, including the replay of a
     * cached layout.
     */
    @JvmField
    val executor: Executor = executor

    @JvmField
    val callback: LayoutInfoConsumer = callback

    // The latest value sent to this callback.
    @JvmField
    var layoutInfo: WindowLayoutInfo? = null
}
