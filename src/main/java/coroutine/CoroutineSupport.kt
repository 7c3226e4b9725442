package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context the SDK's fire-and-forget launches run with: a failure in one is dropped, so it
 * never reaches the thread's uncaught-exception handler.
 */
object CoroutineSupport {
    private val ignoreFailures = CoroutineExceptionHandler { _, _ -> }

    fun launchContext(): CoroutineContext = ignoreFailures
}
