// Stand-in for Google Mobile Ads' custom-event mediation types (not served): the configurations
// that hand an adapter its server parameters, and the callbacks an adapter reports to. Nothing in
// the stand-in drives custom events; they are here for the adapters that the SDK declares.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize

class MediationConfiguration(val format: String = "", val serverParameters: Bundle = Bundle())

open class MediationAdConfiguration(val context: Context, val serverParameters: Bundle = Bundle())

class MediationBannerAdConfiguration(context: Context, serverParameters: Bundle = Bundle(), val adSize: AdSize = AdSize.BANNER) :
    MediationAdConfiguration(context, serverParameters)

class MediationInterstitialAdConfiguration(context: Context, serverParameters: Bundle = Bundle()) :
    MediationAdConfiguration(context, serverParameters)

interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    fun onSuccess(ad: MediationAdT): MediationAdCallbackT

    fun onFailure(adError: AdError)
}

interface MediationBannerAd {
    fun getView(): View
}

interface MediationInterstitialAd {
    fun showAd(context: Context)
}

interface MediationBannerAdCallback {
    fun reportAdClicked()
    fun reportAdImpression()
    fun onAdOpened()
    fun onAdClosed()
}

interface MediationInterstitialAdCallback {
    fun reportAdClicked()
    fun reportAdImpression()
    fun onAdOpened()
    fun onAdClosed()
    fun onAdFailedToShow(adError: AdError)
}

interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
    fun onInitializationFailed(error: String)
}
