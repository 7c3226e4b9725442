/*
 * Continuation for RewardsManager.claim: each resume records the result, sets the top bit of label
 * and calls claim again with a null first argument and this frame.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.RewardsManager
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ClaimContinuation(
    private val owner: RewardsManager,
    completion: Continuation2?,
) : ContinuationImpl(completion) {

    var reward: Reward? = null
    var result: Any? = null
    var label: Int = 0
    var manager: RewardsManager? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.claim(null, this)
    }
}
