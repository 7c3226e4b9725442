package com.dortalor.android.sdk.ads.data.sources.remote.model

/** The message a house ad's page posts to the "DortaLorAd" bridge once its ad is rendered. */
data class WebViewResponse(
    val status: String = "",
    val price: Double = 0.0,
    val adId: String = "",
)
