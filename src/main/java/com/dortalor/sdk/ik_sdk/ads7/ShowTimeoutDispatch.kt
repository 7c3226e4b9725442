/*
 * Loads AdMob rewarded ads for the RewardAdBase flow and reports each result to an
 * AdRequestCallback. The public loadCoreAd only forwards to a private overload. That overload
 * checks for an app context, then launches the load on the main dispatcher with either a mediation
 * or a non-mediation request. On success the SDK's load callback builds the loaded ad through
 * buildLoadedAd and hands it to the requester; on failure it hands over the wrapped LoadAdError.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class ShowTimeoutDispatch : RewardAdBase(AdNetwork.AD_MOB) {

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        adUnitDto: IKAdUnitDto,
        adUnitId: String,
        scriptName: String,
        adPriority: Int,
        isMediation: Boolean,
        adRequestCallback: AdRequestCallback
    ) {
        // With no scriptName argument this call resolves to the private overload below, not to
        // itself; scriptName is not used further.
        loadCoreAd(
            coroutineScope = coroutineScope,
            adUnitDto = adUnitDto,
            adUnitId = adUnitId,
            adPriority = adPriority,
            isMediation = isMediation,
            adRequestCallback = adRequestCallback
        )
    }

    private fun loadCoreAd(
        coroutineScope: CoroutineScope,
        adUnitDto: IKAdUnitDto,
        adUnitId: String,
        adPriority: Int,
        isMediation: Boolean,
        adRequestCallback: AdRequestCallback
    ) {
        log("loadCoreAd pre start")
        val context = AppContextProvider.getContext()
        // With no app context, the error goes to adRequestCallback and no load is started.
        if (context == null) {
            val errorCode = IKSdkErrorCode.CONTEXT_NOT_VALID
            val pubError = IKAdError(errorCode)
            adRequestCallback.onAdFailedToLoad(adNetwork, pubError)
            log("loadCoreAd $errorCode")
            return
        }
        // The rewarded load is started from a coroutine on the main dispatcher, so loadCoreAd
        // returns before any result arrives.
        coroutineScope.launchOnDispatcher(Dispatchers.Main) {
            log("loadCoreAd start, adPriority: $adPriority, adUnitId: $adUnitId")
            // Held in a local var and nulled after the first result, so adRequestCallback is
            // notified at most once even if the SDK calls back again.
            var callback: AdRequestCallback? = adRequestCallback
            // isMediation only picks which AdRequestHelper request is sent; the callbacks behave
            // the same either way.
            val adRequest =
                if (isMediation) AdRequestHelper.getAdRequest()
                else AdRequestHelper.getAdRequestWithoutMediation()
            RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    log("loadCoreAd onAdFailedToLoad, $error")
                    callback?.onAdFailedToLoad(adNetwork, IKAdError(error))
                    callback = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    super.onAdLoaded(ad)
                    log("loadCoreAd onAdLoaded")
                    val result = buildLoadedAd(adPriority, ad, adUnitDto)
                    callback?.onAdLoaded(adNetwork, result)
                    callback = null
                }
            })
        }
    }
}
