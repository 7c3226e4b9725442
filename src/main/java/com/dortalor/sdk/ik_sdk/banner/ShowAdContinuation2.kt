/*
 * Continuation for AdManager.showAd that keeps its manager, screen, listener, widget detail and
 * any ad error while the call is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShowAdContinuation2(
  val owner: AdManager,
  completion: ContinuationImpl
) : ContinuationImpl(completion) {
  var adManager: AdManager? = null

  var screen: String? = null

  var adListener: AdEventListener4? = null

  var widgetDetail: IKSdkProdWidgetDetailDto? = null

  var adError: IKAdError? = null

  var result: Any? = null

  /**
   * This class has two result/state pairs. invokeSuspend writes only result2 and state2 and never
   * touches result or state.
   */
  var state: Int = 0

  var result2: Any? = null

  var state2: Int = 0

  /**
   * Resuming calls owner.showAd again with four null arguments and itself as the continuation.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result2 = result.value
    this.state2 = state2 or 0x80000000.toInt()
    return owner.showAd(null, null, null, null, this)
  }
}
