/*
 * An AdLoadListener whose callbacks do nothing. DelegatingAdListener3 installs it for a screen
 * after a successful load.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class NoOpAdLoadCallback : AdLoadListener {
  override fun onAdLoaded() {
    // no-op
  }

  override fun onAdLoadFail(error: IKAdError) {
    // no-op
  }
}
