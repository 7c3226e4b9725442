/*
 * Continuation for AdController.load that keeps the controller and the last result while load is
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
  val owner: AdController,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var adManager: AdController? = null

  var result: Any? = null

  var state: Int = 0

  /**
   * Saves the result, sets the top bit of state and calls owner.load with itself.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.state = state or 0x80000000.toInt()
    return owner.load(this)
  }
}
