/*
 * Unregisters one callback from a dispatcher, detaching it from the dispatcher's list, from any
 * gesture in progress and from its own set of cancellables.
 */
package activity.back

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class OnBackPressedCancellable(
    val dispatcher: OnBackPressedDispatcher,
    val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        // An in-progress callback is told of the cancellation before the dispatcher forgets it, so
        // a started gesture always gets an end.
        if (dispatcher.inProgressCallback == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.inProgressCallback = null
        }
        onBackPressedCallback.removeCancellable(/* cancellable = */ this)
        // Fired once and then cleared, so later enabled changes no longer reach the dispatcher.
        onBackPressedCallback.enabledChangedCallback?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }
}
