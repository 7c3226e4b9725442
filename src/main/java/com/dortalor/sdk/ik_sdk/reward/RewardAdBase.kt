package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import kotlinx.coroutines.CoroutineScope

abstract class RewardAdBase(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    /**
     * Final, so every subclass uses the same format, e.g. "reward_" followed by networkName.
     */
    final override val adKey: String
        get() = "reward_" + networkName

    final override val adType: String
        get() = "reward"

    /** Whether an ad of this network is ready to show (only the cached ones with [onlyCached]). */
    suspend fun isAdAvailable(onlyCached: Boolean, maxAgeHours: Int): Boolean = hasLoadedAd(maxAgeHours, onlyCached)

    /** Loads the waterfall of [dto] in the app's context; without a context or a config, [listener] hears why. */
    fun loadWithConfig(scope: CoroutineScope, dto: IKAdapterDto?, listener: AdLoadListener?) {
        val context = AppContextProvider.getContext()
        if (context == null || dto == null) {
            listener?.onAdLoadFail(IKAdError(if (context == null) IKSdkErrorCode.CONTEXT_NOT_VALID else IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        loadAd(scope, context, dto, listener ?: EmptyAdLoadListener())
    }

    /** RewardAds' load sequence: preloads this network's units of the reward config, if it has any. */
    suspend fun loadAd() {
        val adapter = RewardAds.fetchAdapterConfig().firstOrNull { it.adNetwork == adNetwork } ?: return
        preload(scope, adapter, EmptyAdLoadListener())
    }
}
