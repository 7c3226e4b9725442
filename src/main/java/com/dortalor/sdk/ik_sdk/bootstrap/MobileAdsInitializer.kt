/*
 * Starts the Mobile Ads SDK with the application context, and does nothing when AppContextProvider
 * returns null.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import com.google.android.gms.ads.MobileAds

/**
 * Initializes Google Mobile Ads SDK.
 */
internal class MobileAdsInitializer {

    fun initialize() {
        AppContextProvider.appContext()?.let { MobileAds.initialize(it) }
    }
}
