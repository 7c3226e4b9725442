package vm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that the SDK's controllers run their background work on.
 */
object o0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
