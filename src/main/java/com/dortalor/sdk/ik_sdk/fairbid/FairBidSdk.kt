package com.dortalor.sdk.ik_sdk.fairbid

/** Whether the FairBid SDK is on the class path; the formats build no FairBid loader without it. */
fun isFairBidSdkAvailable(): Boolean =
    runCatching { Class.forName("com.fyber.fairbid.ads.Rewarded") }.isSuccess
