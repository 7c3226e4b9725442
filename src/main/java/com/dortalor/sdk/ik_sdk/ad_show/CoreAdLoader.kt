package com.dortalor.sdk.ik_sdk.ad_show

import java.util.concurrent.ConcurrentHashMap

/**
 * The FairBid app keys of the ad configs, registered before a FairBid unit is loaded.
 */
object CoreAdLoader {
    val appKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun register(appKey: String) {
        appKeys.add(appKey)
    }
}
