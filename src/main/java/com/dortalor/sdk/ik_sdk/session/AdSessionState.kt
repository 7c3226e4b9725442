package com.dortalor.sdk.ik_sdk.session

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.startup.AdLogger

/**
 * The show events of one widget's session, tracked under its format label ([adType], "banner" for
 * [com.dortalor.sdk.ik_sdk.ads4.BannerFormat]): each names the network, the screen, the script and
 * the ad's uuid.
 */
open class AdSessionState(val adType: String) {

    /** The screen and the format of the show under way, and whether one is. */
    var screenId: String? = null
    var adFormat: String? = null
    var active = false

    fun start(screen: String) {
        AdLogger.log("AdSessionState") { "$adType session of $screen started, format = $adFormat" }
    }

    fun recordShown(sourceAdName: String, screen: String, adType: String, priority: Int, uuid: String) =
        track("showed", sourceAdName, screen, adType, uuid, "priority" to priority.toString())

    fun recordShowError(sourceAdName: String, screen: String, adType: String, error: IKAdError) =
        track(
            "show_failed", sourceAdName, screen, adType, null,
            "error_code" to error.code.toString(), "message" to error.message
        )

    fun recordImpression(sourceAdName: String, screen: String, adType: String, uuid: String) =
        track("impression", sourceAdName, screen, adType, uuid)

    fun recordClicked(sourceAdName: String, screen: String, adType: String, uuid: String) =
        track("clicked", sourceAdName, screen, adType, uuid)

    fun recordDismissed(sourceAdName: String, screen: String, adType: String, uuid: String) =
        track("dismissed", sourceAdName, screen, adType, uuid)

    private fun track(
        action: String,
        network: String,
        screen: String,
        script: String,
        uuid: String?,
        vararg extra: Pair<String, String>
    ) {
        val params = listOfNotNull(
            "ad_network" to network,
            "script_name" to script,
            uuid?.let { "ad_uuid" to it },
        ) + extra
        AdEventTracker.logAdShow(this.adType, action, screen, *params.toTypedArray())
    }
}
