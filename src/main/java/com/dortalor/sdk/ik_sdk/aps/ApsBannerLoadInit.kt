/*
 * Initializes ad registration if the shared status isn't yet successful, then starts a banner load
 * for one mediation request and logs the outcome. run extracts an app key off the main thread and
 * registers with it. It then stores a new ApsBannerLoader on the event and launches
 * ApsBannerLoadJob on the main dispatcher without waiting. It tags the logged result with a fresh
 * UUID. Callers must invoke run from a coroutine.
 */
package com.dortalor.sdk.ik_sdk.aps

import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.amazon.device.ads.AdRegistration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.dortalor.android.sdk.mediation.admob.custom.aps.APSCustomEvent
import com.dortalor.sdk.ik_sdk.flows.AppKeyExtractor
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApsBannerLoadInit(
    private val configuration: MediationBannerAdConfiguration,
    private val event: APSCustomEvent,
    private val callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
) {
    suspend fun run() {
        // The status is read through the class rather than the instance, so once one run succeeds,
        // later runs skip key extraction entirely.
        if (APSCustomEvent.status != InitStatus.INITIALIZED_SUCCESS) {
            try {
                val appKey = withContext(Dispatchers.IO) {
                    AppKeyExtractor(configuration).run()
                }
                // A null key leaves the status unchanged, so the next run tries extraction again.
                if (appKey != null) {
                    APSCustomEvent.status = InitStatus.INITIALIZED_SUCCESS
                    AdRegistration.getInstance(appKey, configuration.context)
                }
            } catch (e: Throwable) {
                // Registration failures are ignored; the banner load still proceeds.
            }
        }

        AdLogger.d(APSCustomEvent.TAG) { this.startMessage() }
        // This starts as Success, and only the catch below switches it to Failure.
        var adMetricsResult: ApsMetricsResult? = ApsMetricsResult.Success
        val apsMetricsLog = g9.b_2()
        // One UUID per run ties the launched load job to the logged result.
        val uuid = UUID.randomUUID().toString()

        try {
            // The loader is kept on the event so it outlives this call, and each run replaces any
            // earlier loader.
            event.bannerLoader = ApsBannerLoader(configuration, callback)
            apsMetricsLog.c(System.currentTimeMillis())
            event.bannerLoader?.let { loader ->
                CoroutineScope(Dispatchers.Main).launch {
                    ApsBannerLoadJob(loader, apsMetricsLog, uuid).run()
                }
            }
        } catch (e: Throwable) {
            // Only failures while creating the loader or launching the job land here, not failures
            // inside the launched job.
            adMetricsResult = ApsMetricsResult.Failure
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.j0(
                APSEventSeverity.FATAL,
                APSEventType.EXCEPTION,
                "Fail to execute loadBannerAd method during runtime in APSAdMobCustomEvent class",
                e as? Exception
            )
        }

        // adMetricsResult is only ever Success or Failure here, so this block runs on every call.
        adMetricsResult?.let { result ->
            apsMetricsLog.b(result, System.currentTimeMillis())
            apsMetricsLog.a.f = uuid
            z8.m_2.a("APSAndroidShared", "Logging adapter event")
            j8.i_2.m(null, apsMetricsLog)
        }
    }

    private fun startMessage(): String = "start loadBannerAd"
}
