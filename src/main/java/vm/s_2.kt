package vm

import kotlinx.coroutines.CompletableDeferred

/**
 * An outcome holder that is set once: the first value a listener reports stays.
 */
class s_2 : r_2 {
    private val outcome = CompletableDeferred<Any?>()

    fun V(value: Any?): Boolean = outcome.complete(value)
}
