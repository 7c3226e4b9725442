/*
 * Routes AppLovin MAX rewarded-ad events. When a load succeeds, it wraps the ad into the shared
 * adRef, attaches the shared ShowFailureReporter as its show listener, notifies the pending
 * AdLoadCallback once and clears it. It stays attached to the MaxRewardedAd after loading so that
 * display, click, reward and hide events still arrive. It detaches on hide, on load failure and on
 * display failure. Show events go to the reporter's listener, or to its owner's currentAd when
 * that listener is null.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class RewardedAdListener(
    private val owner: MaxRewardedAdapter,
    private val adRef: Ref.ObjectRef<Any?>,
    private val slotIndex: Int,
    private val rewardedAd: MaxRewardedAd,
    private val adUnit: IKAdUnitDto,
    private val showListener: ShowFailureReporter,
    private val loadCallbackRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val placement: String
) : MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        owner.log("loadCoreAd onAdLoaded")
        // The wrapper is stored before the callback runs, so onLoaded receives the ad with the
        // reporter already attached.
        adRef.element = owner.buildLoadedAd(slotIndex, rewardedAd, adUnit)
        (adRef.element as IKSdkBaseLoadedAd?)?.setListener2(showListener)
        (loadCallbackRef.element as AdLoadCallback?)?.let {
            it.onLoaded(owner, scope, adRef.element as IKSdkBaseLoadedAd?, placement)
        }
        // Clearing the reference stops any later load event from notifying the loader again.
        loadCallbackRef.element = null
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val adCallback = ((showListener.listener ?: showListener.owner.currentAd))
        adCallback?.onAdShowed(showListener.owner.adNetwork)
    }

    override fun onAdHidden(ad: MaxAd) {
        val adCallback = ((showListener.listener ?: showListener.owner.currentAd))
        adCallback?.onAdHidden(showListener.owner.adNetwork)
        // Hiding ends the ad's life cycle, so the listener is removed only after the hide has been
        // forwarded.
        rewardedAd.setListener(null)
    }

    override fun onAdClicked(ad: MaxAd) {
        val adCallback = ((showListener.listener ?: showListener.owner.currentAd))
        adCallback?.onAdClicked(showListener.owner.adNetwork)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        owner.logError("loadCoreAd onAdFailedToLoad, $adUnitId")
        (loadCallbackRef.element as AdLoadCallback?)?.let {
            it.onFailed(
                owner,
                IKAdError(error),
                placement
            )
        }
        loadCallbackRef.element = null
        rewardedAd.setListener(null)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // On a display failure the listener is removed before the failure is reported, and the
        // reporter chooses the callback and builds the error.
        rewardedAd.setListener(null)
        showListener.reportShowFailure(owner.adNetwork, error)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        val adCallback = ((showListener.listener ?: showListener.owner.currentAd))
        // A granted reward is reported to the SDK as onAdCompleted, and the MaxReward contents are
        // not passed on.
        adCallback?.onAdCompleted(showListener.owner.adNetwork)
    }
}
