/*
 * Starts an APS interstitial load under AdMob mediation. It first tries a one-time SDK
 * registration with an app key taken from the mediation configuration. It then stores a new loader
 * on the custom event and launches its execution on the main dispatcher. Around that setup it
 * builds a metrics entry with start and end times, a correlation id and a success or failure
 * result, and then dispatches the entry.
 */
package com.dortalor.sdk.ik_sdk.aps

import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.dortalor.android.sdk.mediation.admob.custom.aps.APSCustomEvent
import com.dortalor.sdk.ik_sdk.flows.AppKeyExtractor
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import apsmetrics.ApsMetricsLog
import apsanalytics.AnalyticsDispatcher
import kotlinx.coroutines.CoroutineScope
import app.metrics.ApsEventLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import apslog.ApsSharedLogger
import java.util.UUID

internal class ApsInterstitialLoadLambda(
    private val event: APSCustomEvent,
    private val configuration: MediationInterstitialAdConfiguration,
    private val callback: MediationAdLoadCallback<*, *>
) {

    suspend operator fun invoke() {
        // One-time lazy init; any failure here is ignored
        if (APSCustomEvent.status != InitStatus.INITIALIZED_SUCCESS) {
            // runCatching swallows errors from key extraction or registration, so the ad load
            // still goes ahead when initialization fails.
            runCatching {
                val appKey = withContext(Dispatchers.Default) {
                    AppKeyExtractor.extract(configuration)
                }

                // A null key leaves the status unchanged, so the next load tries initialization
                // again.
                if (appKey != null) {
                    APSCustomEvent.status = InitStatus.INITIALIZED_SUCCESS

                    AdRegistration.getInstance(appKey, configuration.context)
                    AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.ADMOB))
                }
            }
        }

        var responseStatus: ApsMetricsResult = ApsMetricsResult.Success
        var correlationId = UUID.randomUUID().toString()
        val metricsLogEntry = ApsMetricsLog()
        try {
            metricsLogEntry.recordStart(System.currentTimeMillis())
            correlationId = UUID.randomUUID().toString()
            event.interstitialLoader = ApsInterstitialLoader(configuration, callback)
            event.interstitialLoader?.let {
                // launch returns at once, so the catch below covers only building and launching
                // the loader, not errors raised inside execute.
                CoroutineScope(Dispatchers.Main).launch { it.execute(metricsLogEntry, correlationId) }
            }
        } catch (ex: RuntimeException) {
            // Only a RuntimeException marks the result as failure, and the entry is still finished
            // and sent in both cases.
            responseStatus = ApsMetricsResult.Failure
            ApsEventLogger.logEvent(
                APSEventSeverity.FATAL,
                APSEventType.EXCEPTION,
                "Fail to execute loadInterstitialAd method during runtime in APSAdMobCustomEvent class",
                ex
            )
        }
        // The end time is taken once setup returns, before the launched load has finished.
        metricsLogEntry.recordEnd(responseStatus, System.currentTimeMillis())
        metricsLogEntry.setCorrelationId(correlationId)
        ApsSharedLogger.debug("APSAndroidShared", "Logging adapter event")
        AnalyticsDispatcher.logMetrics(null, metricsLogEntry)
    }
}
