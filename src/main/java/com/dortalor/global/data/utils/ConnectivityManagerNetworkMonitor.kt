/*
 * Exposes online state as a cold Flow of booleans. Each collection looks up the system
 * ConnectivityManager and registers an IsOnlineNetworkCallback that pushes changes into the flow's
 * channel. It then sends the current state from isCurrentlyConnected. Ending collection
 * unregisters the callback, and conflation leaves slow collectors only the newest value.
 */
package com.dortalor.global.data.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * An implementation of [NetworkMonitor] monitors the network connection using [ConnectivityManager].
 */
internal class ConnectivityManagerNetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) : NetworkMonitor {

    override val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService<ConnectivityManager>()
        // Without the service the flow emits one false and completes, and the return skips
        // registration, so awaitClose has nothing to undo.
        if (connectivityManager == null) {
            trySend(false)
            close(null)
            return@callbackFlow
        }

        // The callback is registered before the current state is read, so a change right after
        // that read still reaches the channel.
        val callback = IsOnlineNetworkCallback(producerScope = this)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )

        trySend(connectivityManager.isCurrentlyConnected())

        // Suspends until the collector cancels, then unregisters so no more events reach the
        // closed channel.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.conflate()
}
