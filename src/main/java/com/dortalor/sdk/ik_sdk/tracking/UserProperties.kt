package com.dortalor.sdk.ik_sdk.tracking

import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The SDK's analytics user properties: each value is set on Firebase Analytics for the app.
 */
object UserProperties {
    fun put(key: String, value: String?) {
        val context = AppContextProvider.getContext() ?: return
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
    }
}
