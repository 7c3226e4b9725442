package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdRequest

/**
 * The AdMob requests of the SDK's loaders. No mediation adapter is bundled here, so the request
 * with mediation and the one without carry the same (no) network extras.
 */
internal object AdRequestHelper {
    fun getAdRequest(): AdRequest = AdRequest.Builder().build()

    fun getAdRequestWithoutMediation(): AdRequest = AdRequest.Builder().build()
}
