package com.dortalor.android.sdk.ads.data.sources.remote.model

/** A notice to the server about one house ad (sent encrypted): the ad's id and what happened to it. */
data class RemoteNotice(
    val id: String,
    val status: String,
)
