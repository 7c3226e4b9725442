/*
 * Carries AdController.init across a suspension, saving the controller, its forceReload flag and
 * the last result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InitContinuation(
  val owner: AdController,
  completion: Continuation<Any?>
) : ContinuationImpl(completion) {
  var controller: AdController? = null

  var forceReload: Boolean = false

  var result: Any? = null

  var state: Int = 0

  /**
   * Records the result, sets the top bit of state, and calls init again on the owner with false
   * and itself.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.state = state or 0x80000000.toInt()
    return owner.init(false, this)
  }
}
