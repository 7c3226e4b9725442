/*
 * Wraps an AdEventListener4 and forwards every event to the delegate. Load results also drive
 * AdController: a success installs a no-op load listener for the screen, and a failure issues a
 * new showAd call, with retryCount limiting retries for READY_CURRENT_AD errors.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.jvm.internal.Ref

class DelegatingAdListener3(
  val delegate: AdEventListener4,
  val screen: String,
  val reloadEnabled: Boolean,
  val retryCount: Ref.IntRef,
  val itemAds: IKSdkProdWidgetDetailDto
) : AdEventListener4 {
  override fun onAdLoaded(
    adData: IKSdkBaseLoadedAd,
    scriptName: String,
    adNetworkName: String
  ) {
    delegate.onAdLoaded(adData, scriptName, adNetworkName)
    AdController.setLoadListener(screen, NoOpAdLoadCallback())
  }

  override fun onAdShowFail(
    error: IKAdError,
    scriptName: String,
    adNetworkName: String
  ) {
    delegate.onAdShowFail(error, scriptName, adNetworkName)
  }

  override fun onAdShown(
    scriptName: String,
    adNetworkName: String
  ) {
    delegate.onAdShown(scriptName, adNetworkName)
  }

  override fun onAdDismissed(
    scriptName: String,
    adNetworkName: String
  ) {
    delegate.onAdDismissed(scriptName, adNetworkName)
  }

  /**
   * Every failure triggers another showAd call. Only the retry path passes true as the last
   * argument.
   */
  override fun onAdLoadFail(
    error: IKAdError,
    scriptName: String,
    adNetworkName: String
  ) {
    // Example: starting at 2, two READY_CURRENT_AD failures take this branch and bring the count
    // to 0. A third failure goes to the else branch.
    if (reloadEnabled && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
      AdController.showAd(screen, itemAds, delegate, false, true)
      retryCount.element--
    } else {
      AdController.showAd(screen, itemAds, delegate, false, false)
    }
    AdController.setLoadListener(screen, NoOpAdLoadObserver())
  }
}
