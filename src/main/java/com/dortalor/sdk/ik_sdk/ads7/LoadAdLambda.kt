/*
 * Builds a coroutine body that starts loading the given AdView with the given request.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope

internal fun loadAdBlock(adView: AdView, adRequest: AdRequest): suspend CoroutineScope.() -> Unit = {
    adView.loadAd(adRequest)
}
