/*
 * Holds one app open ad request and starts it through AppOpenAd.load when invoke runs; results
 * arrive at the callback.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AppOpenAdLoadAction(
    val context: Context,
    val adUnitId: String,
    val request: AdRequest,
    val callback: AppOpenLoadCallback
) {
    suspend fun invoke() {
        AppOpenAd.load(context, adUnitId, request, callback)
    }
}
