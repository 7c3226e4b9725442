package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs one task as the body of a coroutine: the callers hand it to launch(block = ...) or invoke it
 * from inside a launched coroutine. The task runs in the scope it is given, so it is cancelled with
 * that scope's job.
 */
class ScopedBlockRunner(
    private val task: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.task()
    }

    /** Runs the task in a child scope of the calling coroutine. */
    suspend operator fun invoke() {
        coroutineScope { task() }
    }

    suspend fun run(scope: CoroutineScope) {
        invoke(scope)
    }
}
