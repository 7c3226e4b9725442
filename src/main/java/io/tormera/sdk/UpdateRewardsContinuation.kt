/*
 * Continuation for RewardsManager.updateRewards. Every resume stores the result, marks label's top
 * bit and calls updateRewards again with this frame.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.RewardsManager
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateRewardsContinuation(
    private val owner: RewardsManager,
    completion: Continuation2?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var manager: RewardsManager? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.updateRewards(this)
    }
}
