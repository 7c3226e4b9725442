package com.dortalor.android.sdk.data.dto

/**
 * The script names that a show passes with its events (the analytics' `script_name`): the in-app
 * interstitial of the networks, and the house ads' own.
 */
enum class AdsScriptName(val value: String) {
    INTERSTITIAL_ADMOB_INAPP_NORMAL("interstitial_admob_inapp_normal"),
    INTERSTITIAL_IKAD_INAPP_NORMAL("interstitial_ikad_inapp_normal"),
}
