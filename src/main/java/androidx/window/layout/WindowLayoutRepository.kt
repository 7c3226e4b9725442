/*
 * Keeps the list of layout-info subscribers and attaches or detaches activities on an optional
 * extensions backend as subscriptions come and go. Both registerListener and unregisterListener
 * run under one lock held by the companion, so the list and the backend's set of activities change
 * together. The list is copy-on-write, so iterating it does not conflict with changes. Without a
 * backend, registration answers at once with an empty layout, and unregistration does nothing.
 */
package androidx.window.layout

import android.app.Activity

import androidx.window.layout.LayoutInfoConsumer

import executors.CallbackExecutor

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import views.AttachListener

class WindowLayoutRepository(windowExtensionsBackend: WindowExtensionsBackend?) : WindowLayoutComponent {
    @JvmField
    val component: ExtensionInterface?
    @JvmField
    val listeners = CopyOnWriteArrayList<ListenerRegistration>()

    /**
     * Subscribes [consumer] so that it receives layout info updates for [activity].
     */
    @Override
    override fun registerListener(activity: Activity, executor: CallbackExecutor, consumer: LayoutInfoCallback) {
        // Another registration for the same activity means the backend already tracks it. In that
        // case this one only copies the cached layout and skips backend registration.
        var hadReadyActivity = false
        lock.withLock {
            if (component == null) {
                consumer.accept(WindowLayoutInfo(emptyList()))
                return
            }
            val listenerRegistration = ListenerRegistration(activity, executor, consumer)
            hadReadyActivity = listeners.any { it.activity == activity }
            listeners.add(listenerRegistration)
            if (hadReadyActivity) {
                // This lookup runs after add, but add appends, so the first match is an older
                // registration and not the new one.
                val existingRegistration = listeners.firstOrNull { activity == it.activity }
                val layoutInfo = existingRegistration?.layoutInfo
                // If no layout has arrived yet, nothing is sent and the new consumer waits for the
                // next update.
                if (layoutInfo != null) {
                    listenerRegistration.layoutInfo = layoutInfo
                    listenerRegistration.executor.execute(TaskRunnable(0, listenerRegistration, layoutInfo))
                }
                return
            } else {
                val backend = component as WindowExtensionsBackend
                // A window without a token is not ready yet, so backend registration is deferred
                // to an attach listener on the decor view.
                val windowToken = WindowTokens.getWindowToken(activity)
                if (windowToken != null) backend.registerActivity(windowToken, activity) else activity.window.decorView.addOnAttachStateChangeListener(AttachListener(backend, activity))
            }
        }
    }

    /**
     * Unsubscribes [callback] so that it no longer receives layout info updates.
     */
    @Override
    override fun unregisterListener(callback: LayoutInfoConsumer) {
        lock.withLock {
            if (component == null) {
                return
            }
            // Matching uses identity, so an equal but distinct callback object is not removed. One
            // callback can hold several registrations, and all of them are removed.
            val fallThrough = listeners.filter { descriptor -> descriptor.callback === callback }.toList()
            listeners.removeAll(fallThrough)
            for (listenerRegistration in fallThrough) {
                val activity = listenerRegistration.activity
                // Only detach the activity once no other registration uses it.
                if (listeners.none { it.activity == activity }) {
                    (component as WindowExtensionsBackend).unregisterActivity(activity)
                }
            }
        }
    }

    init {
        component = windowExtensionsBackend
        // The backend callback is installed once, at construction. With a null backend, both
        // methods take their early exits.
        if (windowExtensionsBackend != null) {
            windowExtensionsBackend.setLayoutCallback(ExtensionCallback(this))
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: WindowLayoutRepository? = null
        /**
         * Because it is static, every instance shares this one lock.
         */
        @JvmField
        val lock = ReentrantLock()
    }
}
