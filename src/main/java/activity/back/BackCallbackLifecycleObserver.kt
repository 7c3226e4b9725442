/*
 * Lifecycle observer whose behavior is chosen by eventType. Type 0 cancels pending input events on
 * the window's decor view when the activity stops, and any other type forwards each event to
 * ComponentActivity.c.
 */
package activity.back

import android.view.Window
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BackCallbackLifecycleObserver(
    val activity: ComponentActivity,
    val eventType: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (eventType) {
            0 -> {

                if (event == Lifecycle.Event.ON_STOP) {
                    val window: Window? = activity.window
                    if (window != null) {
                        // peekDecorView returns null until the decor view has been created, so
                        // nothing is cancelled for a window that never built its views.
                        val decorView = window.peekDecorView()
                        decorView?.cancelPendingInputEvents()
                    }
                }
            }
            else -> ComponentActivity.c(activity, source, event)
        }
    }
}
