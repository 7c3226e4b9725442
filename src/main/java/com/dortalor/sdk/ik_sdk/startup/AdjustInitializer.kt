package com.dortalor.sdk.ik_sdk.startup

import com.adjust.sdk.AdjustAttribution
import com.dortalor.sdk.ik_sdk.ads.SdkConfig

object AdjustInitializer {

    fun logAttribution(attr: AdjustAttribution) {
        FuncUtils.postFunc("AdjustConfig") { describeAttribution(attr) }
    }

    /**
     * Summary and description build the same text. The token is trimmed so stray whitespace never
     * reaches the log.
     */
    fun getConfigSummary(): String =
        "token = ${SdkConfig.getAppToken().trim()}, environment = ${SdkConfig.getEnvironment()}"

    fun getConfigDescription(): String =
        "token = ${SdkConfig.getAppToken().trim()}, environment = ${SdkConfig.getEnvironment()}"

    fun describeAttribution(attr: AdjustAttribution): String =
        "OnAttributionChangedListener = $attr"
}
