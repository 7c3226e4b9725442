package com.dortalor.android.sdk.ads.data.sources.remote.model

/** The server's answer to the location-url request: [data] is the base URL that house-ad calls go to. */
data class RemoteBaseUrlResponse(
    val data: String? = null,
)
