/*
 * Turns each rewarded-ad event into one AdEventTracker.logAdShow call under the format "reward".
 * Each call carries the event's status, the screen, the network, the script name and the ad's
 * uuid.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker

/** Tracks a rewarded ad's impression, reward and click, as RewardAdCallback hears them. */
class RewardLoader {
    fun impression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("impression", adNetworkName, screen, scriptName, adUUID)

    fun rewarded(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("rewarded", adNetworkName, screen, scriptName, adUUID)

    /**
     * Logs the status "clicked".
     */
    fun delegate(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("clicked", adNetworkName, screen, scriptName, adUUID)

    /**
     * The parameters always go in this order: ad_network, script_name, then ad_custom_id for the
     * uuid.
     */
    private fun track(status: String, adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        AdEventTracker.logAdShow(
            "reward",
            status,
            screen,
            Pair("ad_network", adNetworkName),
            Pair("script_name", scriptName),
            Pair("ad_custom_id", adUUID),
        )
}
