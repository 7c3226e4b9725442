package com.dortalor.sdk.ik_sdk.ads3

import java.util.concurrent.ConcurrentHashMap

/**
 * The Tormera app keys of the ad configs, registered before a Tormera unit is loaded.
 */
object AdState {
    val appKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The Tormera app key of the interstitial config, read at the SDK's start (TormeRaKeyLoader); blank until then. */
    @Volatile
    var appKey: String = ""

    fun register(appKey: String) {
        appKeys.add(appKey)
    }
}
