/*
 * Supplies an activity result registry whose launch step always throws, as its message says, while
 * registering for results still goes through the base class.
 */
package preview

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import java.lang.IllegalStateException

class PreviewActivityResultRegistry : ActivityResultRegistry() {
    override fun <I, O> onLaunch(
        requestCode: Int,
        contract: ActivityResultContract<I, O>,
        input: I,
        options: ActivityOptionsCompat?
    ) {
        // Every launch ends here, so any caller that launches a contract through this registry
        // gets an exception.
        throw IllegalStateException("Calling launch() is not supported in Preview")
    }
}
