/*
 * An AdLoadListener that ignores both load success and failure, so passing it discards the
 * outcome.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class NoOpAdLoadHandler : AdLoadListener {
  override fun onAdLoaded() {
    // No-op.
  }

  override fun onAdLoadFail(error: IKAdError) {
    // No-op.
  }
}
