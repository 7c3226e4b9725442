/*
 * Turns a Google Mobile Ads mediation banner request into an SDK banner load. If the shared
 * DTECustomEvent.status is not yet a success, it picks an Activity, looks up an app ID off the
 * main thread and initializes the SDK with it. It then builds a BannerLoader, stores it on the
 * event and starts BannerLoaderWorker on the main dispatcher. The status field is also read and
 * written by the interstitial and init flows, so a success recorded by any of them skips
 * initialization here.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.dortalor.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import com.dortalor.sdk.ik_sdk.flows.AppKeyExtractor
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerLoadCoroutine(
    private val configuration: MediationBannerAdConfiguration,
    private val event: DTECustomEvent,
    private val callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
) {
    suspend operator fun invoke() {
        // Initialization is skipped only once some flow has set INITIALIZED_SUCCESS; this class
        // itself writes only INITIALIZING or INITIALIZED_FAILURE.
        if (DTECustomEvent.status != InitStatus.INITIALIZED_SUCCESS){
            DTECustomEvent.status = InitStatus.INITIALIZING

            // Init SDK
            var top: Activity? = null
            top = configuration.context as? Activity
            // The request's own context wins. Otherwise the first non-null Activity tracked by
            // ActivityState is used. With none, the request fails with an internal error and
            // returns before any loader is built.
            top?: run {
                top = ActivityState.activities.filterValues { it != null }.values.firstOrNull()
                    ?: run {
                        DTECustomEvent.status = InitStatus.INITIALIZED_FAILURE
                        callback.onFailure(
                            AdError(
                                AdRequest.ERROR_CODE_INTERNAL_ERROR,
                                "No activity available to load the banner",
                                BannerLoadCoroutine::class.java.name
                            )
                        )
                        return
                    }
            }

            // The app ID lookup runs on Dispatchers.Default; a null result skips initialization,
            // but the banner load below still starts.
            val appId = withContext(Dispatchers.Default) {
                // find App ID
                AppKeyExtractor(this, configuration).run()

            }
            appId?.let {
                try {
                    // top!! cannot fail here because the no-Activity path already returned. SDK
                    // error reports go to a no-op callback, and anything thrown is swallowed.
                    SdkInitializer.initialize(
                        topActivity = top!!,
                        appId = it,
                        adErrorCallback = BannerPreloadErrorIgnorer() // don't care
                    )
                } catch (ex: Throwable) {
                    // initialization failures are ignored; loading goes on
                }
            }
        }

        // prepare load banner
        event.bannerLoader = BannerLoader(
            configuration = configuration,
            callback = callback
        )

        // start load with coroutine
        event.bannerLoader?.let {
            // The loader is kept on the event so later events can reach it. The new scope is not
            // tied to any lifecycle, so invoke returns before the load completes.
            CoroutineScope(Dispatchers.Main).launch {
                BannerLoaderWorker(it)
            }
        }
    }
}
