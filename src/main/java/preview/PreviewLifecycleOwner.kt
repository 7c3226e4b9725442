/*
 * Provides a lifecycle and saved-state owner that starts already RESUMED, with an empty saved
 * state restored at construction.
 */
package preview

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class PreviewLifecycleOwner : SavedStateRegistryOwner {
    // Created without main-thread enforcement.
    val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    /**
     * This runs after the lifecycle field exists and before init moves the state to RESUMED;
     * restoring an empty Bundle means consumers read no saved values.
     */
    val savedStateController = SavedStateRegistryController.create(this).also {
        it.performRestore(Bundle())
    }

    init {
        // Set directly to RESUMED; observers added later are brought up to this state when they
        // register.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry


    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
