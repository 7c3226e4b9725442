/*
 * An AdLoadListener that does nothing, used for the loadAd call that follows showAdWith in
 * loadWithPriorities.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class NoOpAdLoadListener2 : AdLoadListener {
  override fun onAdLoaded() {
  }

  override fun onAdLoadFail(error: IKAdError) {
  }
}
