package com.dortalor.sdk.ik_sdk.max

/** Whether the AppLovin MAX SDK is on the class path; the formats build no MAX loader without it. */
fun isMaxSdkAvailable(): Boolean =
    runCatching { Class.forName("com.applovin.mediation.ads.MaxRewardedAd") }.isSuccess
