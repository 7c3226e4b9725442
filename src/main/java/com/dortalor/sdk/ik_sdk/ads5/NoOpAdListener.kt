package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/** Load listener that ignores every result. */
class NoOpAdListener : AdLoadListener {
    /**
     * Attached where a reload needs a listener but nobody uses the result.
     */
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
