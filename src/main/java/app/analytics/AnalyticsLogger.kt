/*
 * Logs analytics events, creating the FirebaseAnalytics instance on the first call and reusing it
 * after that.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.bridge2.DelegatingAdapter
import com.google.firebase.analytics.FirebaseAnalytics

internal class AnalyticsLogger {
    private val analytics = DelegatingAdapter<FirebaseAnalytics>(15)

    fun logEvent(context: Context, eventName: String, params: Bundle) {
        // If the application context is null, the target stays null, so this event is dropped and
        // creation is tried again on the next call.
        if (analytics.target == null) {
            val appContext = context.applicationContext
            analytics.target = appContext?.let(FirebaseAnalytics::getInstance)
        }
        analytics.target?.logEvent(eventName, params)
    }
}
