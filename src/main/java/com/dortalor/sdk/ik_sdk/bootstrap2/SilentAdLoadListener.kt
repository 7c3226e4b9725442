/*
 * An AdLoadListener whose success and failure callbacks do nothing, so passing it discards the
 * outcome of a load.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.ads5.BufferingState
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class SilentAdLoadListener(
    bufferingState: BufferingState,
) : AdLoadListener {
    override fun onAdLoaded() {
        // No action needed
    }

    override fun onAdLoadFail(error: IKAdError) {
        // No action needed
    }
}
