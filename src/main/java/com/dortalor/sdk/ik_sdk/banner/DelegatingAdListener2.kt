/*
 * Wraps an optional AdEventListener4 and forwards load, show and dismiss events to it unchanged.
 * Ready and show-fail events are also logged under the banner controller tag, and both clear the
 * shared AdController.showBackupJob once the delegate has been called. When the delegate is null,
 * events are only logged or dropped.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

  internal class DelegatingAdListener2(
  private val delegate: AdEventListener4?,
) : AdEventListener4 {



  override fun onAdDismissed(scriptName: String, adNetworkName: String) {
    delegate?.onAdDismissed(scriptName, adNetworkName)
  }

  override fun onAdLoadFail(
    error: IKAdError,
    scriptName: String,
    adNetworkName: String
  ) {
    delegate?.onAdLoadFail(error, scriptName, adNetworkName)
  }

  override fun onAdLoaded(
    adData: IKSdkBaseLoadedAd,
    scriptName: String,
    adNetworkName: String
  ) {
    AdLogger.log("BannerController") {
      "showAdNetworkBackup_ onAdReady"
    }
    delegate?.onAdLoaded(adData, scriptName, adNetworkName)
    // A ready ad clears the backup job only after the delegate has been told; load-fail,
    // shown and dismissed callbacks leave it set.
    AdController.showBackupJob = null
  }

  override fun onAdShown(scriptName: String, adNetworkName: String) {
    delegate?.onAdShown(scriptName, adNetworkName)
  }

  override fun onAdShowFail(
    error: IKAdError,
    scriptName: String,
    adNetworkName: String
  ) {
    AdLogger.log("BannerController") {
      "showAdNetworkBackup_ onAdShowFail_ $error"
    }

    delegate?.onAdShowFail(error, scriptName, adNetworkName)
    // Show failure follows the same order as a successful load: the delegate hears first, then the
    // shared backup job is cleared.
    AdController.showBackupJob = null
  }
}
