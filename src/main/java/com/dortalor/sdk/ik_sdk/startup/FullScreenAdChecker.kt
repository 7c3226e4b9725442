package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.reward.RewardAds

/**
 * Check if a full screen ad is showing.
 * Returns false if no activity is found; otherwise true if any controller indicates an ad is showing
 * or the found activity's class name contains one of the ad activity names.
 */
suspend fun isFullScreenAdShowing(log: (String) -> Unit): Boolean {
    // A failure here counts as no activity, so the result is false even if a controller reports an
    // ad.
    val containAdsActivity = runCatching {
        ActivityState.filterActivities { it.value != null }?.values?.firstOrNull()
    }.getOrNull()

    log("isFullScreenAdShowing:containAdsActivity name=${containAdsActivity}")

    // Controllers are consulted only once an activity was found.
    if (containAdsActivity == null) return false

    // Check if any controller indicates ad is showing
    val isControllerShowing =
        AdManager.isShowing || AdBootstrapper.isAdShowing() || RewardAds.isAdShowing()
    log("isFullScreenAdShowing:controllerAdShowing=$isControllerShowing")
    if (isControllerShowing) return true


    // Check if the activity's class name contains an ad activity name; stops at the first unreadable entry
    var isActivityFound = false
    val iterator = adActivityNames.iterator()
    while (iterator.hasNext()) {
        // A null or throwing entry ends the scan, and later names stay unchecked.
        val name = runCatching { iterator.next() }.getOrNull() ?: break
        // Case-insensitive substring match against the fully-qualified class name.
        if (containAdsActivity.javaClass.name.contains(name, ignoreCase = true)) {
            isActivityFound = true
            break
        }
    }
    log("isFullScreenAdShowing:activityFound=$isActivityFound")

    return isActivityFound
}
