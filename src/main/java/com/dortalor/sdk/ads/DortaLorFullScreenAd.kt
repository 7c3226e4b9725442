/*
 * Holds a loaded full-screen ad, as a web view or VAST model, with network, format, revenue, load
 * time, tracker lists, callback and click URL.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback

data class DortaLorFullScreenAd(
    val dortaLorWebAdView: AdWebView?,
    val adType: String,
    val vastModel: VastModel?,
    val networkName: String,
    val adFormat: String,
    val adRevenue: Double,
    val timeLoaded: Long,
    val impressionTracker: ArrayList<String>? = ArrayList(),
    val clickTracker: ArrayList<String>? = ArrayList()
) {
    var fullScreenCallback: DortaLorAdFullScreenCallback? = null
    var clickUrl: String? = null
}
