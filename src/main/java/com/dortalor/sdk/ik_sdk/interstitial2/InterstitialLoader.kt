package com.dortalor.sdk.ik_sdk.interstitial2

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.interstitial.AdSessionManager
import com.dortalor.sdk.ik_sdk.interstitial.ShowInterstitialCoroutine
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One FairBid interstitial of the custom event: [loadCallback] hears its load; on success GMA hands
 * back [adCallback], which hears the show, click, close and show failure. The load and the show run
 * in the custom event's FairBid [session].
 */
class InterstitialLoader(
    val configuration: MediationInterstitialAdConfiguration,
    val loadCallback: MediationAdLoadCallback<InterstitialLoader, MediationInterstitialAdCallback>,
) : MediationInterstitialAd {
    var adCallback: MediationInterstitialAdCallback? = null

    val session: AdSessionManager?
        get() = sharedSession

    /** Shows the session's best available FairBid interstitial over [context], which must be an activity. */
    override fun showAd(context: Context) {
        val listener = InterstitialMediationListener(this)
        val activity = context as? Activity ?: return listener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        val session = session ?: return listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        CoroutineScope(Dispatchers.Main).launch { ShowInterstitialCoroutine(session, activity, listener).run() }
    }

    companion object {
        /** One FairBid session for all of the custom event's interstitials: its loader keeps the units they requested. */
        private val sharedSession by lazy { AdSessionManager() }

        fun log(message: String) = AdLogger.log("DTECustomEvent") { message }
    }
}
