/*
 * Hands the Google advertising id, null included, to Firebase Analytics as the user id.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object GoogleAdIdFetcher {

    fun setUserId2(context: Context, googleAdId: String?) {
        FirebaseAnalytics.getInstance(context).setUserId(googleAdId)
    }
}
