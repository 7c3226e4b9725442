package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import vm.r_2
import vm.s_2

// Reports the load result as a Boolean; an already ready ad counts as success.
class BooleanAdLoadListener(
    private val target: r_2,
) : AdLoadListener {
    override fun onAdLoaded() {
        (target as s_2).V(true)
    }

    /**
     * Any error code other than READY_CURRENT_AD reports false.
     */
    override fun onAdLoadFail(error: IKAdError) {
        // This code arrives as a load failure, but the ad is already usable, so it reports true.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            (target as s_2).V(true)
        } else {
            (target as s_2).V(false)
        }
    }
}
