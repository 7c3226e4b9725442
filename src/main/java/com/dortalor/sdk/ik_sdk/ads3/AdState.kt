package com.dortalor.sdk.ik_sdk.ads3

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Tormera app keys of the ad configs, registered before a Tormera unit is loaded.
 */
object AdState {
    val appKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The Tormera app key of the interstitial config, read at the SDK's start (TormeRaKeyLoader); blank until then. */
    @Volatile
    var appKey: String = ""

    /** Set while an impression is being counted; ImpressionFlagResetTask clears it 30 s later. */
    val contentProvider = AtomicBoolean(false)

    fun register(appKey: String) {
        appKeys.add(appKey)
    }
}
