/*
 * Keeps the suspended state of AdController.loadAdNetwork: its ad size, priority list and chosen
 * network across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdNetworkContinuation(completion: ContinuationImpl) : ContinuationImpl(completion) {
  var adSize: IKAdSizeDto? = null

  var priorities: ArrayList<SDKAdPriorityDto>? = null

  var adNetwork: AdNetwork? = null

  var result: Any? = null

  var state: Int = 0

  /**
   * On resume it stores the result, ors the top bit into state, and calls loadAdNetwork again with
   * fixed arguments, passing itself as the continuation.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.state = state or 0x80000000.toInt()
    return AdController.loadAdNetwork(false, null, null, null, 0, this)
  }
}
