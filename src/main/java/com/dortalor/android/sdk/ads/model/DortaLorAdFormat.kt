package com.dortalor.android.sdk.ads.model

/** The house ads' formats; [value] is the name a loaded ad records. */
enum class DortaLorAdFormat(val value: String) {
    OPEN("open"),
    INTERSTITIAL("interstitial"),
}
