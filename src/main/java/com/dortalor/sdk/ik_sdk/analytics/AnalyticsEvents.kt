/*
 * Sends analytics events to Firebase Analytics and in-app purchases to Adjust, catching failures
 * so that tracking never throws into callers. logEvent and logFirebaseEvent both send a Bundle
 * through FirebaseAnalytics when AppContextProvider has a context and differ only in the log
 * channel they write to. logEventWithParams turns string pairs into a Bundle carrying
 * status_internet and picks one of those two paths, while logAdEvent and logEventWithStatus build
 * or extend a Bundle first.
 */
package com.dortalor.sdk.ik_sdk.analytics

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPurchaseVerificationResult
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.mapAdFormat
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.chunkedUS
import java.util.Locale

object AnalyticsEvents {

    // The verification result is not used
    private fun handlePurchaseVerification(out: AdjustPurchaseVerificationResult) {
    }

    /**
     * Default level for both log helpers, so calls without an explicit level log at debug.
     */
    private val defaultLevel = Log.DEBUG


    /**
     * Writes to the _tracking category with the TrackingLog tag, which keeps these lines apart
     * from the general messages that logMessage writes.
     */
    private fun logTracking(level: Int = defaultLevel, message: () -> String) {
        AdLogger.log(level, "_tracking", "TrackingLog", AdCache.CHECK_CASH) { message() }
    }



    private fun logMessage(level: Int = defaultLevel, message: () -> String) {
        AdLogger.log(level){ message() }
    }

    fun logEvent(event: String, params: Bundle) {
        kotlin.runCatching {
            // With no context, nothing is sent, yet the success line below is still written.
            AppContextProvider.getContext()?.let { context->
                FirebaseAnalytics.getInstance(context.applicationContext).logEvent(event, params)
            }
            logTracking { "logEvent:${event}: ${params}" }
        }.onFailure {
            logTracking(Log.ERROR) { "logEvent Error:${event}: ${params}" }
        }
    }

    /**
     * Revenue event: ad_platform is uppercased with the default locale, so admob becomes ADMOB,
     * and a null currency is sent as USD. Any exception is swallowed without output.
     */
    fun logAdEvent(
        eventName: String,
        valueRevenue: Double,
        currency: String?,
        adUnitName: String?,
        adNetwork: String?,
        adPlatform: String,
        adFormat: String,
        adId: String,
        screen: String
    ) {
        try {
            val bundle = Bundle().apply {
                putString("ad_platform", adPlatform.uppercase(Locale.getDefault()))
                putString("currency", currency ?: "USD")
                putDouble("value", valueRevenue)
                putString("ad_unit_name", adUnitName)
                putString("ad_network", adNetwork)
                putString("sub_ad_format", adFormat)
                putString("ad_format", mapAdFormat(adFormat))
                putString("ad_id", adId)
                putString("placement", screen)
            }
            logEvent(eventName, bundle)
        } catch (e: Exception) {

        }
    }

    /**
     * Same Firebase call as logEvent, but it writes its success or error lines through logMessage
     * instead of the tracking channel.
     */
    private fun logFirebaseEvent(event: String, paramsBundle: Bundle) {

        kotlin.runCatching {
            AppContextProvider.getContext()?.let { context->
                FirebaseAnalytics.getInstance(context.applicationContext).logEvent(event, paramsBundle)
            }
            logMessage { "logEvent:${event}: ${paramsBundle}" }

        }.onFailure {
            logMessage(Log.ERROR) { "logEvent Error:${event}: ${paramsBundle}" }
        }

    }
    

    
    /**
     * Mutates the caller's Bundle, overwriting any existing status_internet with the value of
     * ActivityState.canShowAds before sending.
     */
    fun logEventWithStatus(eventName: String, bundle: Bundle) {
        try {
            bundle.putString(
                "status_internet",
                "${if (ActivityState.canShowAds) "yes" else "no"}"
            )
            logFirebaseEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * A blank token returns without tracking, and runCatching drops any failure from the Adjust
     * calls.
     */
    fun trackInAppPurchase(
        token: String,
        rev: Double,
        currencyCode: String,
        param: HashMap<String, String>,
    ) {
        if (token.isBlank()) return
        runCatching {
            AdjustEvent(token).apply {
                // Revenue is divided by one million, so 2990000 becomes 2.99 in currencyCode.
                setRevenue(((rev / 1000000)), currencyCode)
                // Every entry becomes a partner parameter, and product_id, purchase_token and
                // order_id are also read out; a missing key passes null to its setter.
                param.forEach { (k, v) -> addPartnerParameter(k, v) }
                setProductId(param["product_id"])
                setPurchaseToken(param["purchase_token"])
                setOrderId(param["order_id"])
                // The same event object is tracked and then submitted for Play Store purchase
                // verification.
                Adjust.trackEvent(this)
                Adjust.verifyAndTrackPlayStorePurchase(this,::handlePurchaseVerification)
                logTracking { "trackingAdjustInAppPurchase:token=$token,param=$param" }
            }

        }
    }

    fun logEventWithParams(
        eventName: String,
        isFirebase: Boolean,
        vararg param: Pair<String, String?>
    ) {
        try {
            val model = Bundle().apply {
                putString(
                    "status_internet",
                    "${if (PremiumChecker.isNetworkAvailable()) "yes" else "no"}"
                )
            }
            param.forEach {
                // Keys are trimmed and a null value is sent as unknown.
                val keyBase = it.first.trim()
                val value = it.second ?: "unknown"
                // Long values are split into several parameters: key, key1, key2, ...
                val chunked = value.chunkedUS().toList()

                // If chunkedUS yields three parts for key msg, they are stored under msg, msg1 and
                // msg2.
                if (chunked.size > 1) {
                    chunked.forEachIndexed { index, part ->
                        val keyWithIndex = if (index == 0) keyBase else "$keyBase$index"
                        model.putString(keyWithIndex, part)
                    }
                } else {
                    model.putString(keyBase, value)
                }

            }

            // isFirebase picks logFirebaseEvent with the general log; otherwise logEvent is used
            // with the tracking log.
            if (isFirebase) {
                logFirebaseEvent(eventName, model)
            } else {
                logEvent(eventName, model)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }









}
