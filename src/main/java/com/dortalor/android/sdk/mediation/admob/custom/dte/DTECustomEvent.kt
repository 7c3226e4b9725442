package com.dortalor.android.sdk.mediation.admob.custom.dte

import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.dortalor.sdk.ik_sdk.interstitial2.BannerLoadCoroutine
import com.dortalor.sdk.ik_sdk.interstitial2.BannerLoader
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialLoadCoroutine
import com.dortalor.sdk.ik_sdk.interstitial2.InterstitialLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The GMA custom event of the FairBid network: GMA hands it an ad unit's configuration (its
 * "parameter" JSON holds the FairBid app_key and unit_id) and the callback that hears the load.
 * The first load starts FairBid; the loaded banner and interstitial are kept here.
 */
class DTECustomEvent {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var bannerLoader: BannerLoader? = null

    var interstitialLoader: InterstitialLoader? = null

    fun loadBannerAd(
        configuration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    ) {
        scope.launch { BannerLoadCoroutine(configuration, this@DTECustomEvent, callback)() }
    }

    fun loadInterstitialAd(
        configuration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<InterstitialLoader, MediationInterstitialAdCallback>,
    ) {
        scope.launch { InterstitialLoadCoroutine(configuration, this@DTECustomEvent, callback)() }
    }

    companion object {
        var status: InitStatus = InitStatus.NOT_INITIALIZED
    }
}
