package preview

import androidx.activity.result.ActivityResultRegistry
import resultcontract.ResultContract
import java.lang.IllegalStateException

/**
 * Registry for preview rendering, where results can never be delivered.
 */
class PreviewActivityResultRegistry : ActivityResultRegistry() {
    override fun <I, O> b(
        requestCode: Int,
        contract: ResultContract<I, O>,
        input: I
    ) {
        // Every launch fails fast, so preview code must not trigger a result request.
        throw IllegalStateException("Calling launch() is not supported in Preview")
    }
}
