package com.dortalor.sdk.ik_sdk.fairbid

import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.interstitial2.InitErrorIgnorer
import com.dortalor.sdk.ik_sdk.startup.ActivityState

/** Whether the FairBid SDK is on the class path; the formats build no FairBid loader without it. */
fun isFairBidSdkAvailable(): Boolean =
    runCatching { Class.forName("com.fyber.fairbid.ads.Rewarded") }.isSuccess

/**
 * Starts FairBid with the app key of the config's FairBid adapter on the first tracked activity
 * (FairBid starts on an activity); nothing happens while the app shows none.
 */
fun initFairBid(appKey: String) {
    val top = ActivityState.activities.values.firstOrNull { it != null } ?: return
    SdkInitializer.initialize(topActivity = top, appId = appKey, adErrorCallback = InitErrorIgnorer())
}
