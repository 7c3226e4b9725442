package com.dortalor.android.sdk.ads.model

/** What a house ad is made of: an HTML page or a VAST video; [value] is the name the ad server gives. */
enum class DortaLorAdType(val value: String) {
    DISPLAY("display"),
    VIDEO("video"),
}
