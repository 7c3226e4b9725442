/*
 * Passes each collected value below delayMillis to block; from the limit on, it runs the finishing
 * action once and sets the shared flow to false.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.bootstrap2.SplashOnFinishCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

internal class DelayedFlowCollector(
    private val delayMillis: Long,
    private val block: suspend (index: Long) -> Unit,
    private val completed: Ref.BooleanRef,
    private val action: SplashOnFinishCoroutine,
    private val flow: MutableStateFlow<Boolean>,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // With delayMillis 3000, the value 2999 goes to block, while 3000 reaches the finishing
        // branch.
        if (value < delayMillis) {
            block(value)
        } else {
            // The finishing action runs only once, however many values arrive past the limit
            if (!completed.element) {
                action.run()
                completed.element = true
            }
            // This is set again for every value past the limit, not only the first.
            flow.value = false
        }
    }
}
