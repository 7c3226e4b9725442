package vk

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutine and character helpers of the SDK.
 */
object h_2 {
    /** True for the characters chunked log text drops: whitespace. */
    @JvmStatic
    fun E(c: Char): Boolean = c.isWhitespace()

    /** Launches [block] in [scope] with [context]; a null [start] means CoroutineStart.DEFAULT. */
    @JvmStatic
    fun F(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)
}
