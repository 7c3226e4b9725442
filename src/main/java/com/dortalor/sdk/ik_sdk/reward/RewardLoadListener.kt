package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.launchOnIo

class RewardLoadListener(
    private val adLoadListener: AdLoadListener
) : AdLoadListener {

    /**
     * Each result is passed on through adsScope with launchOnIo rather than on the calling thread.
     */
    override fun onAdLoaded() {
        RewardAds.adsScope.launchOnIo {
            adLoadListener.onAdLoaded()
        }
    }

    override fun onAdLoadFail(error: IKAdError) {
        RewardAds.adsScope.launchOnIo {
            adLoadListener.onAdLoadFail(error)
        }
    }
}
