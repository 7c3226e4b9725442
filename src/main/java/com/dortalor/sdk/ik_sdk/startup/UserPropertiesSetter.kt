/*
 * Sets four fixed SDK version strings as Firebase Analytics user properties, which later events
 * carry. Nothing here catches errors, so a failing call reaches the caller.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Set user properties for Firebase Analytics.
 */
fun setUserProperties(context: Context) {
    FirebaseAnalytics.getInstance(context).setUserProperty("sdk_version", "4000600")
    FirebaseAnalytics.getInstance(context).setUserProperty("sdk_version_name", "android-sdk-ads-4.0.6")
    FirebaseAnalytics.getInstance(context).setUserProperty("sdk_dsr_version", 1000800.toString())
    FirebaseAnalytics.getInstance(context).setUserProperty("sdk_dsr_version_name", "1.0.8")
}
