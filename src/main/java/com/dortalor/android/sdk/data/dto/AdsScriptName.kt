package com.dortalor.android.sdk.data.dto

/**
 * The script names that a show passes with its events (the analytics' `script_name`): the in-app
 * interstitial of the networks, the house ads' own, and the formats' backup loads (LoadBackupAdLambda).
 */
enum class AdsScriptName(val value: String) {
    INTERSTITIAL_ADMOB_INAPP_NORMAL("interstitial_admob_inapp_normal"),
    INTERSTITIAL_IKAD_INAPP_NORMAL("interstitial_ikad_inapp_normal"),
    OPEN_ADMOB_BACKUP("open_admob_backup"),
    OPEN_ADMANAGER_BACKUP("open_admanager_backup"),
    OPEN_MAX_BACKUP("open_max_backup"),
}
