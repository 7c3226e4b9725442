/*
 * Resumption state for PubIKSdkBannerLoader.loadAdSize, holding only the last result and a state
 * word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdSizeLoadContinuation(
  val controller: PubIKSdkBannerLoader<*>,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var result: Any? = null

  var state: Int = 0

  /**
   * Stores the result, sets the top bit of state, and then calls loadAdSize again with a null
   * first argument and itself.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.state = state or 0x80000000.toInt()
    return controller.loadAdSize(null, this)
  }
}
