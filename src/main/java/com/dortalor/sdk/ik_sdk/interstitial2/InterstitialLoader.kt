package com.dortalor.sdk.ik_sdk.interstitial2

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

/**
 * One FairBid interstitial of the custom event: [loadCallback] hears its load; on success GMA hands
 * back [adCallback], which hears the show, click, close and show failure.
 */
class InterstitialLoader(
    val configuration: MediationInterstitialAdConfiguration,
    val loadCallback: MediationAdLoadCallback<InterstitialLoader, MediationInterstitialAdCallback>,
) {
    var adCallback: MediationInterstitialAdCallback? = null
}
