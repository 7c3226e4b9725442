package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.utils.launchSafe

class RewardLoadListener(
    private val adLoadListener: RewardAdLoadCallback
) : AdLoadListener {

    /**
     * Each result is passed on through adsScope with launchSafe rather than on the calling thread.
     */
    override fun onAdLoaded() {
        RewardAds.adsScope.launchSafe {
            adLoadListener.onAdLoaded()
        }
    }

    override fun onAdLoadFail(error: IKAdError) {
        RewardAds.adsScope.launchSafe {
            adLoadListener.onAdLoadFail(error)
        }
    }
}
