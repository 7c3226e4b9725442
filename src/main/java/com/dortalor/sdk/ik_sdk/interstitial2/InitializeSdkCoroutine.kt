/*
 * Runs adapter-level initialization. It chooses an Activity, first the given context and otherwise
 * the first non-null tracked one. It then collects app IDs from the string list off the main
 * thread and initializes the SDK once per ID. Finally it records INITIALIZED_SUCCESS in the shared
 * status and reports success. With no Activity it records INITIALIZED_FAILURE and reports that
 * instead, without initializing anything.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.dortalor.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.dortalor.sdk.ik_sdk.flows.ListCollectJob
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitializeSdkCoroutine(
    private val context: Context,
    private val callback: InitializationCompleteCallback,
    private val list: List<String>,
) {

    suspend operator fun invoke() {
        var top: Activity? = null
        top = context as? Activity
        top?: run {
            top = ActivityState.activities.filterValues { it != null }.values.firstOrNull()
                ?: run {
                    DTECustomEvent.status = InitStatus.INITIALIZED_FAILURE
                    callback.onInitializationFailed("not have activity")
                    return
                }
        }

        // Collect each appId
        val allAppId = withContext(Dispatchers.Default) {
            // Whatever ListCollectJob yields is iterated below, so each collected ID gets its own
            // initialize call.
            ListCollectJob(list)
        }

        // Init each appId
        for (appId in allAppId) {
            // Nothing here catches exceptions, so one thrown by initialize ends the loop before
            // the success status and callback are set.
            SdkInitializer.initialize(
                topActivity = top,
                appId = appId,
                adErrorCallback = InitErrorIgnorer() // don't care
            )
        }
        DTECustomEvent.status = InitStatus.INITIALIZED_SUCCESS
        callback.onInitializationSucceeded()
    }
}
