/*
 * Decides, before the splash ad loads, whether to refresh consent through Google's User Messaging
 * Platform. run reads the cached consent status and the request flag; if no request is needed or
 * the device is offline, it just starts loading the splash ad. With a cached "can request ads"
 * status it starts the load at once and refreshes consent info in the background, re-saving the
 * status through ConsentStatusSaver on success; otherwise it asks AdSdkHolder for consent before
 * starting the load. The companion holds the log strings and the update callbacks.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import app.ads.AdSdkHolder
import app.listener.AdConfig2
import messages.SplashLogEvent
import coroutine.CoroutineSupport
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefReader
import com.dortalor.sdk.ik_sdk.startup.ConnectivityCheckAction
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadSplashConsentFlow(
    private val context: Context,
    adHelper: AdConfig2?,
    private val activity: Activity?,
) {
    companion object {
        fun logStartRequestForm() = "cmp start request form"

        fun logCmpNotNeeded() = "cmp not need request"

        fun logNotConnectedInternet() = "cmp not connect internet"

        fun logRecheckOnUpdate() = "cmp recheck onUpdate"

        fun logRecheckOnFail() = "cmp  recheck onFail"

        fun buildStartMessage(needCheck: Boolean, enabled: Boolean) =
            "cmp start needRequest=$needCheck,canRequestAd=$enabled"

        /**
         * Runs as the success callback of requestConsentInfoUpdate. It shows no form; it only logs
         * and launches ConsentStatusSaver in the given scope, so the stored status follows the
         * updated info.
         */
        fun startConsentForm(
            scope: CoroutineScope,
            consentInformation: ConsentInformation
        ) {
            AdManager2.log("loadSplashScreenAd", SplashLogEvent(23))
            scope.launch(
                CoroutineSupport.launchContext(),
                block = { ConsentStatusSaver(consentInformation)() }
            )
        }

        fun logFormError(ad: FormError){
            AdManager2.log("loadSplashScreenAd", SplashLogEvent(19))
        }
    }

    suspend fun run(scope: CoroutineScope) {

        AdManager2.trackEvent("pre_start_load")

        // Defaults to false until ConsentStatusSaver has stored a value, so a first run that
        // passes the two checks below takes the AdSdkHolder branch.
        val keyCmpStatus = withContext(Dispatchers.IO) { BooleanPrefReader("key_cmp_status", false).read() }
        val isNeedRequestNow = PremiumChecker.check(context)
        val cmpRequestEnable = withContext(Dispatchers.IO) { BooleanPrefReader("cmp_config_request_enable", false).read() }
        // Either source forces a request; for example, a false flag with PremiumChecker returning
        // true gives true.
        val needToRequest = cmpRequestEnable || isNeedRequestNow

        AdManager2.log(
            "loadSplashScreenAd",
            { buildStartMessage(needToRequest, keyCmpStatus) }
        )

        if (!needToRequest) {
            AdManager2.log("loadSplashScreenAd", SplashLogEvent(20))
            AdManager2.startLoadSplashAd(null)
            return
        }

        if (!withContext(Dispatchers.IO) { ConnectivityCheckAction()() }) {
            AdManager2.log("loadSplashScreenAd", SplashLogEvent(21))
            AdManager2.startLoadSplashAd(null)
            return
        }

        if (keyCmpStatus) {
            AdManager2.startLoadSplashAd(null)
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            AdManager2.log("loadSplashScreenAd", SplashLogEvent(22))
            // Without an activity the update is skipped, and the splash load has already started.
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
            AdManager2.startLoadSplashAd(null)
        }
    }
}
