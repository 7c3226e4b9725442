/*
 * Folds short ad format keys into broader category names, for example "banner_inline" to "banner";
 * any unlisted key, including one differing only in case, gives "other".
 */
package com.dortalor.sdk.ik_sdk.startup

fun mapAdFormat(adFormat: String): String {
    return when (adFormat) {
        "inter" -> "interstitial"
        "reward" -> "rewarded_video"
        "rewarded_inter" -> "rewarded_video"
        "open" -> "open_Ad"
        "banner" -> "banner"
        "banner_collapse" -> "banner"
        "banner_inline" -> "banner"
        "native_full", "native" -> "native"
        "native_banner" -> "native"
        "audio_icon" -> "audio"
        else -> "other"
    }
}
