/*
 * Continuation for RewardsManager.preloadUnclaimedRewardsAppSheet. Every resume saves the result,
 * sets label's sign bit and calls the method again with only this frame. The mutex and manager
 * fields are not touched here.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.RewardsManager
import kotlinx.coroutines.sync.a_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PreloadUnclaimedContinuation(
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
        return owner.preloadUnclaimedRewardsAppSheet(this)
    }
}
