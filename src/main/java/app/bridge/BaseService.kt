/*
 * Each service lifecycle callback is passed to a ServiceLifecycleDispatcher before the media
 * session superclass handles it, so the service's Lifecycle moves in step with the service itself.
 */
package app.bridge

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.media3.session.MediaSessionService

/**
 * A media3 session service that is also a LifecycleOwner, so the service can collect flows in its
 * lifecycle scope.
 */
abstract class BaseService : MediaSessionService(), LifecycleOwner {
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.lifecycle

    override fun onCreate() {
        // Dispatching before super.onCreate makes the lifecycle created before the session
        // service's own setup runs.
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding and starting both move the lifecycle to started.
        lifecycleDispatcher.onServicePreSuperOnBind()
        return super.onBind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleDispatcher.onServicePreSuperOnStart()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Moves the lifecycle to stopped, then destroyed, which cancels work in its lifecycle
        // scope.
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }
}
