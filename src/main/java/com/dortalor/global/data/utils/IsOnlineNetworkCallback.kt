/*
 * Turns per-network events into one online flag by tracking the available networks and sending
 * after each change.
 */
package com.dortalor.global.data.utils

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

internal class IsOnlineNetworkCallback(
    private val producerScope: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {
    private val networks: MutableSet<Network> = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        networks += network
        producerScope.trySend(element = true)
    }

    /**
     * With two networks available, losing one leaves one in the set, so true is sent.
     */
    override fun onLost(network: Network) {
        networks -= network
        producerScope.trySend(element = networks.isNotEmpty())
    }
}
