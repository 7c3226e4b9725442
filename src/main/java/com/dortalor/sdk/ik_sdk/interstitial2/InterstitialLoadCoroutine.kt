/*
 * Turns a Google Mobile Ads mediation interstitial request into an SDK interstitial load. While
 * the shared DTECustomEvent.status is not a success, it chooses an Activity, resolves an app ID on
 * a background dispatcher and initializes the SDK. It then stores a fresh InterstitialLoader on
 * the event and launches LoadInterstitialCoroutine on the main dispatcher. Banner and init flows
 * read and write the same status, so a success recorded elsewhere bypasses initialization here.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.dortalor.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import com.dortalor.sdk.ik_sdk.flows.AppKeyExtractor
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialLoadCoroutine(
    private val configuration: MediationInterstitialAdConfiguration,
    private val event: DTECustomEvent,
    private val callback: MediationAdLoadCallback<InterstitialLoader, MediationInterstitialAdCallback>
) {
    suspend operator fun invoke() {
        // The init branch runs on every request until some flow records INITIALIZED_SUCCESS; this
        // class writes only INITIALIZING or INITIALIZED_FAILURE.
        if (DTECustomEvent.status != InitStatus.INITIALIZED_SUCCESS){
            DTECustomEvent.status = InitStatus.INITIALIZING

            // Init SDK
            var top: Activity? = null
            top = configuration.context as? Activity
            // The request context is used when it is an Activity, else the first non-null
            // ActivityState entry. With neither, the load fails with an internal error and no
            // loader is created.
            top?: run {
                top = ActivityState.activities.filterValues { it != null }.values.firstOrNull()
                    ?: run {
                        DTECustomEvent.status = InitStatus.INITIALIZED_FAILURE
                        callback.onFailure(
                            AdError(
                                AdRequest.ERROR_CODE_INTERNAL_ERROR,
                                "No activity available to load the interstitial",
                                InterstitialLoadCoroutine::class.java.name
                            )
                        )
                        return
                    }
            }

            // The lookup runs off the main thread; a null app ID skips initialization, but loading
            // still goes ahead.
            val appId = withContext(Dispatchers.Default) {
                // find App ID
                AppKeyExtractor(this, configuration).run()
            }
            appId?.let {
                try {
                    // top is non-null here because the no-Activity path returned. Errors are
                    // routed to a no-op callback, and exceptions are swallowed so the load is
                    // attempted regardless.
                    SdkInitializer.initialize(
                        topActivity = top!!,
                        appId = it,
                        adErrorCallback = InterstitialPreloadErrorIgnorer() // don't care
                    )
                } catch (ex: Throwable) {
                    // initialization failures are ignored; loading goes on
                }
            }
        }

        // prepare load full screen
        event.interstitialLoader = InterstitialLoader(
            configuration = configuration,
            loadCallback = callback
        )

        // start load with coroutine
        event.interstitialLoader?.let {
            // The loader stays on the event for later use. The launched scope has no lifecycle
            // owner, so invoke returns while loading continues.
            CoroutineScope(Dispatchers.Main).launch {
                LoadInterstitialCoroutine(it)
            }
        }

    }
}
