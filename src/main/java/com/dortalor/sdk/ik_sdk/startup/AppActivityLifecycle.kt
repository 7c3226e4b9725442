/*
 * Application-wide lifecycle callbacks that keep ActivityState.activities up to date and pass each
 * event on to every callback in ActivityState.lifecycleCallbacks. The created, paused and resumed
 * events register the activity, and the destroyed event prunes entries that are gone. The paused
 * and resumed events also notify Adjust, and the resumed event hands the activity to
 * AdSdkHolder.handleShowClaimAd. The created event also looks for a marker extra on the launching
 * intent and records a notification open in NotificationIcons.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AdSdkHolder
import com.adjust.sdk.Adjust
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents
import coroutine.CoroutineSupport
import kotlinx.coroutines.launch

internal class AppActivityLifecycle : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityState.registerActivity(activity)
        try {
            // The try wraps the whole loop, so if one forwarded callback throws, the callbacks
            // after it are skipped for this event.
            ActivityState.lifecycleCallbacks.forEach {
                it.onActivityCreated(activity, savedInstanceState)
            }
        } catch (e: Throwable) { }

        val launch = NotificationIcons.activityClass
        val intent = activity.intent
        val ik = intent?.extras
        // Is false when the intent or its extras are null, so only an intent whose "ikn_fx" extra
        // equals "ikn_vx" counts as a notification open.
        val flag = ik?.getString("ikn_fx") == "ikn_vx"
        if (flag) {
            NotificationIcons.setActive(true)
            NotificationIcons.fromNotification = true
            NotificationIcons.notificationData = ik
            // Analytics are logged at most once per 60000 ms. lastFirstAdTime starts at 0, so the
            // first open always logs; an open 30 s later still sets the notification state above
            // but logs nothing.
            if (System.currentTimeMillis() - NotificationIcons.lastFirstAdTime >= 60000) {
                NotificationIcons.lastFirstAdTime = System.currentTimeMillis()
                AnalyticsEvents.logEventWithParams("ikn_f_tr", false, Pair("act", "op_a"))
                if (ik?.getString("ikn_f_atc") == "yes") {
                    AnalyticsEvents.logEventWithParams("ikn_f_tr", false, Pair("act", "click_nf"))
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Pruning runs later on ActivityState.scope, so the forwarded onActivityDestroyed calls
        // below may still see the activity in the map.
        ActivityState.scope.launch(CoroutineSupport.launchContext()) {
            ActivityState.activities.let { collection ->
                collection.entries.removeIf {
                    ActivityRegistrar.isActivityGone(it)
                }
            }
        }
        try {
            ActivityState.lifecycleCallbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        } catch (e: Throwable) { }
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
        try {
            ActivityState.lifecycleCallbacks.forEach {
                it.onActivityPaused(activity)
            }
        } catch (e: Throwable) { }
        // Registration comes after forwarding, so pausing a finishing activity prunes it from the
        // map.
        ActivityState.registerActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
        ActivityState.registerActivity(activity)
        AdSdkHolder.handleShowClaimAd(activity)
        try {
            ActivityState.lifecycleCallbacks.forEach {
                it.onActivityResumed(activity)
            }
        } catch (e: Throwable) { }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        try {
            ActivityState.lifecycleCallbacks.forEach {
                it.onActivitySaveInstanceState(activity, outState)
            }
        } catch (e: Throwable) { }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            ActivityState.lifecycleCallbacks.forEach {
                it.onActivityStarted(activity)
            }
        } catch (e: Throwable) { }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            ActivityState.lifecycleCallbacks.forEach {
                it.onActivityStopped(activity)
            }
        } catch (e: Throwable) { }
    }
}
