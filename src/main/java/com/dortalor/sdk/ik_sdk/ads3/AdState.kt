package com.dortalor.sdk.ik_sdk.ads3

import java.util.concurrent.ConcurrentHashMap

/**
 * The Tormera app keys of the ad configs, registered before a Tormera unit is loaded.
 */
object AdState {
    val appKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun register(appKey: String) {
        appKeys.add(appKey)
    }
}
