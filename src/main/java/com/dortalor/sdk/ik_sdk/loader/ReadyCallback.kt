/*
 * Turns a cache-manager load result into a Boolean passed to s_2.V on resultHolder: true on load
 * or on a READY_CURRENT_AD failure, and false on any other failure.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import vm.r_2
import vm.s_2

internal class ReadyCallback(
    private val resultHolder: r_2
) : AdLoadListener {
    override fun onAdLoaded() {
        (resultHolder as s_2).V(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        // An ad that is already loaded counts as ready.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            (resultHolder as s_2).V(true)
        } else {
            (resultHolder as s_2).V(false)
        }
    }
}
