package com.dortalor.sdk.ik_sdk.startup

import h3.Delay
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import vk.h_2

fun String.chunkText(): List<String> {
    // Strings of 99 characters or fewer come back whole and unfiltered; a 250-character string
    // with nothing filtered gives chunks of 99, 99 and 52.
    return if (length > 99) {
        // Drop the characters matched by the filter, then split into 99-character chunks
        val cleanString = StringBuilder()
        for (i in indices) {
            val c = this[i]
            if (!h_2.E(c)) {
                cleanString.append(c)
            }
        }
        cleanString.toString().chunked(99).toMutableList()
    } else {
        mutableListOf(this)
    }
}

fun fillState(b: Boolean?): String {
    return if (b == true) "filled" else "empty"
}

fun CoroutineScope.launchOnIo(block: suspend CoroutineScope.() -> Unit) {
    launch(Delay.context()) {
        block()
    }
}

/**
 * The dispatcher is added last, so it replaces any dispatcher in Delay.context(); the Job is
 * returned for cancel or join.
 */
fun CoroutineScope.launchOnDispatcher(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(Delay.context() + dispatcher) {
    block()
}

/** Launches [block] under its own supervisor job, so its failure does not cancel the scope's other work. */
fun CoroutineScope.launchWithSupervisorJob(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Delay.context() + SupervisorJob(coroutineContext[Job])) {
        block()
    }

/** Launches [block] in this scope, its failures logged by the SDK's handler; the Job is returned. */
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Delay.context()) {
        block()
    }
