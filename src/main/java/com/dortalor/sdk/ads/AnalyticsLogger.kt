/*
 * Records VAST ad actions and errors as Firebase Analytics events. Each call packs the action
 * name, action type and ad network into a Bundle and swallows exceptions, so a logging failure
 * does not reach the caller.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal object AnalyticsLogger {

    /**
     * A null context skips the event silently, and failures from getInstance or logEvent are
     * absorbed by runCatching.
     */
    private fun logFirebaseEvent(context: Context?, eventName: String, params: Bundle?) {
        runCatching {
            context?.let { FirebaseAnalytics.getInstance(it) }?.logEvent(eventName, params)
        }
    }

    fun logVastAction(context: Context?, actionName: String, adNetwork: String?, actionType: String?) {
        try {
            val bundle = Bundle().apply {
                putString("action_name", actionName)
                // A null network is recorded as "unknown", while a null action type is stored as a
                // null string entry.
                putString("ad_network", adNetwork ?: "unknown")
                putString("action_type", actionType)
            }
            logFirebaseEvent(context, "Vast", bundle)
        } catch (_: Exception) {
        }
    }

    fun logVastError(context: Context?, actionType: String, actionName: String, adNetwork: String?) {
        try {
            val bundle = Bundle().apply {
                putString("action_name", actionName)
                putString("action_type", actionType)
                putString("ad_network", adNetwork ?: "unknown")
            }
            logFirebaseEvent(context, "vast_error", bundle)
        } catch (_: Exception) {
        }
    }
}
