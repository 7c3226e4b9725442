/*
 * Propagates the Adjust id as the user id to Firebase Analytics, IronSource, a user_id analytics
 * event and UserProperties, posting delayed log messages at each stage.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import com.dortalor.sdk.ik_sdk.tracking.UserProperties
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope

object UserIdSetter {

    fun logSetAdjustId(adid: String): String = "setAdjustID call set =$adid"

    fun logAdjustIdReady(): String = "setAdjustID ready"

    fun logNullAdjustId(): String = "setAdjustID null"

    fun setAdjustId(scope: CoroutineScope, context: Context, adjustId: String?) {
        runCatching {
            // A null or blank id only logs and returns, leaving the flag untouched so a later call
            // with a real id can still propagate it.
            if (adjustId.isNullOrBlank()) {
                FuncUtils.postFuncDelayed("AdjustConfig") { logNullAdjustId() }
                return
            }
            FuncUtils.postFuncDelayed("AdjustConfig") { logAdjustIdReady() }
            // Only the caller that flips the flag propagates the id
            if (ActivityState.loadingAds.compareAndSet(false, true)) {
                FirebaseAnalytics.getInstance(context).setUserId(adjustId)
                // Each later step is guarded separately, so an IronSource, event or property
                // failure does not stop the steps after it.
                runCatching { IronSource.setUserId(adjustId) }
                try {
                    val bundle = Bundle()
                    bundle.putString("id", adjustId)
                    AnalyticsEvents.logEvent("user_id", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                runCatching { UserProperties.put("user_id", adjustId) }
                FuncUtils.postFuncDelayed("AdjustConfig") { logSetAdjustId(adjustId) }
            }
        }
    }
}
