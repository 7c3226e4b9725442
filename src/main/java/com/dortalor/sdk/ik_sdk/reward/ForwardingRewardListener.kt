/*
 * Passes the show, reward, dismiss and failure events straight to a LoggingRewardListener, with no
 * loading step before the ad.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.RewardListener

internal class ForwardingRewardListener(
    private val listener: LoggingRewardListener,
) : RewardListener {
    /**
     * There is nothing to prepare, so the show goes on without waiting.
     */
    override suspend fun prepareAd() {}

    override fun onAdsDismiss() {
        listener.onAdsDismiss()
    }

    override fun onAdsRewarded() {
        listener.onAdsRewarded()
    }

    override fun onAdsShowFail(error: IKAdError) {
        listener.onAdsShowFail(error)
    }

    override fun onAdsShowed() {
        listener.onAdsShowed()
    }
}
