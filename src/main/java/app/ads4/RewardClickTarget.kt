/*
 * Reads the store name, store id and reward-click URL of an ad at construction.
 */
package app.ads4

import io.tormera.sdk.TrackingEvent
import tracking.Lists

internal abstract class RewardClickTarget(ad: Advertising) {
    val appName: String = ad.targetApp.storeName
    val appId: String = ad.targetApp.storeId
    /**
     * first throws when there is no URL without "ads-sdk.example".
     */
    val clickUrl: String = Lists.trackingUrls(ad, TrackingEvent.REWARD_CLICK)
        .first { !CommonUtils.contains(it, "ads-sdk.example") }
}
