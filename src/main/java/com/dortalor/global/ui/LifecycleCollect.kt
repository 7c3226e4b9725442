/*
 * Runs suspend blocks in a fragment's view lifecycle. launchAndRepeatWithViewLifecycle starts one
 * outer coroutine in the view's lifecycleScope, and repeatOnLifecycle launches every block as a
 * child each time the view reaches the minimum state, cancelling them all when it drops below.
 * Every other function here forwards to it with the default STARTED state; launchWithLifecycle
 * first wraps plain suspend blocks.
 */
package com.dortalor.global.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects while the fragment's view is at least STARTED: every block runs in its own coroutine
 * in the view lifecycle's scope, is cancelled when the view stops and starts again on restart.
 * The screens differ only in the name they call it by.
 */
fun Fragment.launchAndRepeatWithViewLifecycle(
    vararg blocks: suspend CoroutineScope.() -> Unit,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
) {
    // viewLifecycleOwner throws while there is no view, so these must be called between
    // onCreateView and onDestroyView; the outer coroutine ends with the view's lifecycle.
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle suspends until the lifecycle is destroyed and reruns its block on each
        // entry to the state; e.g. after a stop and a start, every block starts again from its
        // beginning.
        viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
            // Each block gets its own child coroutine, so a block that collects forever does not
            // keep the next one from starting; the repeat block returns only once all children
            // finish or are cancelled.
            blocks.forEach { block -> launch { block() } }
        }
    }
}

/** Same as [launchAndRepeatWithViewLifecycle], for a fragment passed in. */
fun launchBlocks(fragment: Fragment, vararg blocks: suspend CoroutineScope.() -> Unit) =
    fragment.launchAndRepeatWithViewLifecycle(*blocks)

/** Takes plain suspend blocks, written as `suspend { ... }` by the caller. */
fun Fragment.launchWithLifecycle(vararg blocks: suspend () -> Unit) =
    launchAndRepeatWithViewLifecycle(*Array<suspend CoroutineScope.() -> Unit>(blocks.size) { i -> { blocks[i]() } })

/**
 * Forwards with the default STARTED state; the aliases from here to the end differ only in name.
 */
fun Fragment.bindState(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.collectFlow(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.collectFlowInLifecycleScope(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.collectOnLifecycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.collectState(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.collectSuspend(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.collectWhenStarted(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.flows(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchAll(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchAndRepeatOnLifeCycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchCollectors(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchInLifecycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchOnLifecycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchOnViewLifecycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchRepeatOnLifecycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchSafeWhenStarted(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchWhenStarted(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.launchWithViewLifecycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.repeatOnStarted(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

fun Fragment.repeatOnViewLifecycle(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)

/**
 * Like every alias above, it cannot pass minActiveState, so RESUMED or CREATED needs
 * launchAndRepeatWithViewLifecycle itself.
 */
fun Fragment.repeatOnViewStarted(vararg blocks: suspend CoroutineScope.() -> Unit) = launchAndRepeatWithViewLifecycle(*blocks)
