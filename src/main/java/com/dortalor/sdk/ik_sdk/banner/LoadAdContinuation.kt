/*
 * Continuation for AdManager.loadAd that keeps the loader, a resumed flag and the last result
 * between suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadAdContinuation(
  val owner: AdManager,
  completion: Continuation<Any?>
) : ContinuationImpl(completion) {
  var adLoader: AdManager? = null

  var resumed: Boolean = false

  var result: Any? = null

  var state: Int = 0

  /**
   * On resume it stores the result, ors the top bit into state, and then calls owner.loadAd again
   * with false and itself.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.state = state or 0x80000000.toInt()
    return owner.loadAd(false, this)
  }
}
