/*
 * Continuation for AdController.reload that holds the controller and the last result across a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReloadContinuation(
  val owner: AdController,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var adManager: AdController? = null

  var result: Any? = null

  var state: Int = 0

  /**
   * Stores the result, sets the top bit of state and calls owner.reload again with itself.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.state = state or 0x80000000.toInt()
    return owner.reload(this)
  }
}
