package com.dortalor.android.sdk.data.dto.sdk

/**
 * One network of the mediation config (remote "max_mediation_config"): its name ("aps", "bigo"),
 * its app key and, for APS, the slots of its banner and interstitial bids.
 */
data class IKMAXConfig(
    val name: String? = null,
    val appKey: String? = null,
    val banner: String? = null,
    val inter: String? = null,
)
