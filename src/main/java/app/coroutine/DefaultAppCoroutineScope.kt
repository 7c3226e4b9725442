/*
 * Supplies a coroutine context that pairs a SupervisorJob with the io dispatcher, so a failing
 * child coroutine does not cancel its siblings or the scope.
 */
package app.coroutine

import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class DefaultAppCoroutineScope(appCoroutineDispatchers: AppCoroutineDispatchers) :
    AppCoroutineScopeProvider {
    override val coroutineContext: CoroutineContext

    init {
        coroutineContext = SupervisorJob().plus(appCoroutineDispatchers.io)
    }

    override fun toString(): String =
        "DefaultAppCoroutineScope(coroutineContext=$coroutineContext)"
}
