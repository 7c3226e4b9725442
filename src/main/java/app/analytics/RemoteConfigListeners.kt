/*
 * Registers and removes listeners on the list shared through RemoteConfigManager, and starts a
 * remote config fetch on the IO dispatcher.
 */
package app.analytics

import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.sdk.firebase_common.config.RemoteConfigFetchCoroutine
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteConfigListeners {
    /**
     * This is a getter, so each access reads the manager's current list rather than one captured
     * when this object was built.
     */
    private val listeners get() = RemoteConfigManager.listeners

    fun addListener(callback: IKFirebaseRemoteConfigListener) {
        // The contains check keeps a callback from being registered twice.
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
    }

    fun removeListener(callback: IKFirebaseRemoteConfigListener) {
        if (listeners.contains(callback)) {
            // Any exception thrown by the removal is swallowed by runCatching.
            runCatching { listeners.remove(callback) }
        }
    }

    /**
     * Suspends until the fetch finishes; the work runs on Dispatchers.IO, so callers can invoke
     * this from the main thread.
     */
    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            RemoteConfigFetchCoroutine(RemoteConfigManager).execute()
        }
    }
}
