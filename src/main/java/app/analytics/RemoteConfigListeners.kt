package app.analytics

import app.pathdata.ConfigStore
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.sdk.firebase_common.config.RemoteConfigFetchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteConfigListeners {
    private val listeners = ConfigStore<IKFirebaseRemoteConfigListener>(4)

    fun addListener(callback: IKFirebaseRemoteConfigListener) {
        // Duplicate registrations are ignored, so each listener is held only once.
        if (!listeners.items.contains(callback)) {
            listeners.items.add(callback)
        }
    }

    fun removeListener(callback: IKFirebaseRemoteConfigListener) {
        if (listeners.items.contains(callback)) {
            // Any failure during removal is swallowed. Callbacks that were never added are already
            // skipped by the contains check.
            runCatching { listeners.items.remove(callback) }
        }
    }

    suspend fun refresh() {
        // The fetch runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            RemoteConfigFetchCoroutine(listeners)
        }
    }
}
