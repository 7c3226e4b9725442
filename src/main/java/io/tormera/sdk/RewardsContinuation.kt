/*
 * Continuation for RewardsManager.rewards. Each resume stores the result, marks label with its top
 * bit and calls rewards again with this frame. The mutex and manager fields are left alone.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.RewardsManager
import kotlinx.coroutines.sync.a_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RewardsContinuation(
    private val owner: RewardsManager,
    completion: Continuation2?,
) : ContinuationImpl(completion) {

    var mutex: a_2? = null
    var result: Any? = null
    var label: Int = 0
    var manager: RewardsManager? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.rewards(this)
    }
}
