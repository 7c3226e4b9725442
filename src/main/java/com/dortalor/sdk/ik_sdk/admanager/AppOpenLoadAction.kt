/*
 * Keeps the context, ad unit id, request and callback for one app open ad load, and starts that
 * load with AppOpenAd.load when load is called.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortalor.sdk.ik_sdk.ads7.AppOpenLoadCallback

internal class AppOpenLoadAction(
    private val context: Context,
    private val adUnitId: String,
    private val request: AdRequest,
    private val callback: AppOpenLoadCallback
) {

    fun load() {
        // The load runs asynchronously, so the result arrives later on the callback given to the
        // constructor.
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            callback
        )
    }

}
