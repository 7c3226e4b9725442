/*
 * Bridges a rewarded ad load result to the loader's AdLoadCallback held in a shared Ref. Each
 * handler logs through the owner, notifies the current callback if one is set, then clears the
 * Ref. A callback therefore hears at most one result from this load, and any later result reaches
 * no one.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.reward.RewardAdBase
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class RewardedLoadCallback(
    private val owner: RewardAdBase,
    private val adRef: Ref.ObjectRef<AdLoadCallback?>,
    private val adUnitId: String,
    private val loadedRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val adUnitDto: IKAdUnitDto,
    private val scope: CoroutineScope,
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        owner.log("loadCoreAd onAdFailedToLoad, $error")
        val current = adRef.element
        if (current != null) {
            current.onFailed(owner, IKAdError(error), adUnitId)
        }
        adRef.element = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        owner.log("loadCoreAd onAdLoaded")
        val built = owner.buildLoadedAd(
            priority = priority,
            source = ad,
            adUnitDto = adUnitDto,
        )
        // Stored before notifying, even when no callback is waiting, so holders of loadedRef see
        // the built ad either way.
        loadedRef.element = built
        val current = adRef.element
        if (current != null) {
            current.onLoaded(owner, scope, built, adUnitId)
        }
        adRef.element = null
    }
}
