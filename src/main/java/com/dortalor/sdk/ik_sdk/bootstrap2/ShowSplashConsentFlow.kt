/*
 * Acts as a consent gate that mirrors LoadSplashConsentFlow's checks, but instead of starting a
 * splash load it launches one of several actions for the given AdUnitHolder. run reads the cached
 * status and the request flag, then picks AdController when no request is needed and LoadAdAction
 * when offline. It picks ShowAdAction plus a background consent refresh when ads were already
 * allowed; otherwise it asks AdSdkHolder for consent and launches PreloadAction. Every action is
 * launched on AdManager2.coroutineScope, and run does not wait for it.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import app.ads.AdSdkHolder
import app.listener.AdUnitHolder
import messages.SplashLogEvent
import coroutine.CoroutineSupport
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefReader
import com.dortalor.sdk.ik_sdk.startup.ConnectivityCheckAction
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowSplashConsentFlow(
    private val context: Context,
    private val activity: Activity?,
    private val adLoader: AdUnitHolder,
) {
    suspend fun run(scope: CoroutineScope) {


        // key_cmp_status defaults to false, so until a status is saved, an online run that needs a
        // request lands in the AdSdkHolder branch.
        val keyCmpStatus = withContext(Dispatchers.IO) { BooleanPrefReader("key_cmp_status", false).read() }
        val isNeedRequestNow = PremiumChecker.check(context)
        val cmpRequestEnable = withContext(Dispatchers.IO) { BooleanPrefReader("cmp_config_request_enable", false).read() }
        // True if either the stored flag or PremiumChecker says so.
        val needToRequest = cmpRequestEnable || isNeedRequestNow

        AdManager2.log(
            "noneShowSplashAd",
            { buildStartMessage(needToRequest, keyCmpStatus) }
        )

        if (!needToRequest) {
            // Launched without joining, so run returns while the action may still be running.
            AdManager2.coroutineScope.launch(CoroutineSupport.launchContext(), block = { AdController(adLoader)() })
            AdManager2.log("noneShowSplashAd", SplashLogEvent(14))
            return
        }

        if (!withContext(Dispatchers.IO) { ConnectivityCheckAction()() }) {
            AdManager2.coroutineScope.launch(CoroutineSupport.launchContext(), block = { LoadAdAction(adLoader)() })
            AdManager2.log("noneShowSplashAd", SplashLogEvent(15))
            return
        }

        if (keyCmpStatus) {
            AdManager2.coroutineScope.launch(CoroutineSupport.launchContext(), block = { ShowAdAction(adLoader)() })
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            AdManager2.log("noneShowSplashAd", SplashLogEvent(16))
            // A null activity skips the refresh while ShowAdAction still runs.
            activity?.let {
                val consentInformation = UserMessagingPlatform.getConsentInformation(it.applicationContext)
                consentInformation.requestConsentInfoUpdate(
                    it,
                    params,
                    { startConsentForm(scope, consentInformation) },
                    { logFormError(it) }
                )
            }
        } else {
            AdSdkHolder.requestConsent(activity)
            AdManager2.coroutineScope.launch(CoroutineSupport.launchContext(), block = { PreloadAction(adLoader)() })
        }
    }

    companion object {

        fun buildStartMessage(needRequest: Boolean, canRequestAd: Boolean) = "cmp start needRequest=$needRequest,canRequestAd=$canRequestAd"

        fun logCmpNotNeeded() = "cmp not need request"

        fun logNotConnectedInternet() = "cmp not connect internet"

        fun logStartRequestForm() = "cmp start request form"

        fun logRecheckOnUpdate() = "cmp recheck onUpdate"

        fun logRecheckOnFail() = "cmp  recheck onFail"

        /**
         * Runs as the success callback of requestConsentInfoUpdate: it logs and launches
         * SaveConsentStatusAction in the passed scope, and no form is shown here.
         */
        fun startConsentForm(
            scope: CoroutineScope,
            consentInformation: ConsentInformation
        ) {
            AdManager2.log("noneShowSplashAd", SplashLogEvent(17))
            scope.launch(
                CoroutineSupport.launchContext(),
                block = { SaveConsentStatusAction(consentInformation)() }
            )
        }

        /**
         * Runs as the failure callback of requestConsentInfoUpdate; it only logs, so the stored
         * status stays as it was.
         */
        fun logFormError(ad: FormError){
            AdManager2.log("noneShowSplashAd", SplashLogEvent(18))
        }
    }
}
