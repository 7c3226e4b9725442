/*
 * Writes a load outcome into a shared flag: true on success or a READY_CURRENT_AD error, false on
 * any other error, so a later failure clears an earlier true.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.atomic.AtomicBoolean

class ReadyFlagCallback(private val ready: AtomicBoolean) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            ready.set(true)
        } else {
            ready.set(false)
        }
    }
    override fun onAdLoaded() {
        ready.set(true)
    }
}
