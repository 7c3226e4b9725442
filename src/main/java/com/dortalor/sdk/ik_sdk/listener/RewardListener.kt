package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * The listener of one rewarded show (RewardAds.loadRewardAd): [prepareAd] runs before the ad is
 * shown (a loading step waits there), then the show's events follow.
 */
interface RewardListener {
    suspend fun prepareAd()

    fun onAdsShowed()

    fun onAdsRewarded()

    fun onAdsShowFail(error: IKAdError)

    fun onAdsDismiss()
}
