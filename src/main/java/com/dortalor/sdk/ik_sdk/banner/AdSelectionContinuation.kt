/*
 * Keeps the state of AdController.selectPriorities across a suspension: its items, its priority
 * list and the forceReload flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdSelectionContinuation(
  val controller: AdController,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var adItems: Any? = null

  var priorities: ArrayList<SDKAdPriorityDto>? = null

  var forceReload: Boolean = false

  var result: Any? = null

  var state: Int = 0

  /**
   * Resuming records the result, sets the top bit of state and calls selectPriorities again with
   * null, false and itself.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.state = state or 0x80000000.toInt()
    return controller.selectPriorities(null, false, this)
  }
}
