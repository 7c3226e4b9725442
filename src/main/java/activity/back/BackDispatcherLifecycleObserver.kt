/*
 * When the owner reaches ON_CREATE, it hands the activity's platform OnBackInvokedDispatcher to
 * the OnBackPressedDispatcher so back callbacks can be routed through it. Every other event is
 * ignored.
 */
package activity.back

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BackDispatcherLifecycleObserver(
    val activity: ComponentActivity,
    val dispatcher: OnBackPressedDispatcher
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
