package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import kotlinx.coroutines.CoroutineScope

abstract class OpenAdBase(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    final override val adType: String
        get() = "open"
    /**
     * Built from the network value, so each network gets its own name, e.g. "open_" followed by
     * that value.
     */
    final override val adKey: String
        get() = "open_${networkName}"

    /**
     * Preloads this network's adapter of the open-ad config and waits for the outcome: true once
     * an ad is ready. Unless [force], an ad already cached (younger than [maxAgeHours]) is enough.
     */
    suspend fun _preload(force: Boolean, maxAgeHours: Int): Boolean {
        if (!force && hasLoadedAd(maxAgeHours, false)) return true
        val adapter = AdBootstrapper.fetchAdapterConfig().firstOrNull { it.adNetwork == adNetwork }
            ?: return false
        return AdBootstrapper.preload(scope, adapter)
    }

    /** Shows this network's best loaded open ad on [activity] for [adUnit]; [callback] hears the show. */
    internal abstract fun showAd(scope: CoroutineScope, activity: Activity, adUnit: String, callback: ShowAdCallback)

    /** Loads [adapter]'s waterfall; [listener] hears the first outcome. */
    fun _load(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) {
        val context = AppContextProvider.getContext()
            ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        loadAd(scope, context, adapter, listener)
    }
}
