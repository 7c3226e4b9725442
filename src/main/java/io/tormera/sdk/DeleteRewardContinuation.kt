/*
 * Continuation for RewardsManager.deleteReward. Each resume keeps the result, marks label with its
 * sign bit and calls deleteReward again with null and this frame.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.RewardsManager
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteRewardContinuation(
    private val owner: RewardsManager,
    completion: Continuation2?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var manager: RewardsManager? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.deleteReward(null, this)
    }
}
