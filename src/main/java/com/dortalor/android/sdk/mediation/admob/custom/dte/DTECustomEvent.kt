package com.dortalor.android.sdk.mediation.admob.custom.dte

import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.dortalor.sdk.ik_sdk.interstitial2.BannerLoadCoroutine
import com.dortalor.sdk.ik_sdk.interstitial2.BannerLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The GMA custom event of the FairBid network: GMA hands it an ad unit's configuration (its
 * "parameter" JSON holds the FairBid app_key and unit_id) and the callback that hears the load.
 * The first load starts FairBid; the loaded banner is kept here.
 */
class DTECustomEvent {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var bannerLoader: BannerLoader? = null

    fun loadBannerAd(
        configuration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    ) {
        scope.launch { BannerLoadCoroutine(configuration, this@DTECustomEvent, callback)() }
    }

    companion object {
        var status: InitStatus = InitStatus.NOT_INITIALIZED
    }
}
