package com.dortalor.android.sdk.data.dto

/**
 * The ad networks of the waterfall; [value] is the name the remote config's adapters give
 * (`adNetwork`) and the one the loaded ads carry.
 */
enum class AdNetwork(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("max"),
    AD_FAIR_BID("fairbid"),
    AD_IK("ik"),
    TORMERA("tormera");

    companion object {
        /** The network named [value], or null. */
        fun fromValue(value: String?): AdNetwork? = entries.firstOrNull { it.value == value }
    }
}
