package app.image.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import callbacks.NetworkCallbackHandler
import imaging.PlayingState

/**
 * A [NetworkMonitor2] that uses [ConnectivityManager] to observe the network state and report
 * changes to the [PlayingState] behind its [NetworkStateListener].
 */
internal class NetworkMonitor3(
   private val connectivityManager: ConnectivityManager,
   private val listener: NetworkStateListener
) : NetworkMonitor2{

    private val callback = NetworkCallbackHandler(this, 1)

    init {
        // Registered once here; the callback stays active until shutdown() unregisters it.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback)
    }

    /**
     * Counts the event's own network by the reported availability instead of looking it up,
     * because its capabilities may lag the event. The result is online if any network qualifies.
     */
    internal  fun updateOnlineState(network: Network, isAvailable: Boolean) {
        val allNetworks = connectivityManager.allNetworks
        val online = allNetworks.any { net ->
            if (net == network) {
                // The network of this event counts as online only while it is available.
                isAvailable
            } else {
                // Is this other network connected?
                val capabilities = connectivityManager.getNetworkCapabilities(net)
                return@any capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        // Throws ClassCastException unless the listener is a PlayingState.
        val state = listener as PlayingState
        // Store the new state while the loader is alive, otherwise stop observing.
        state.loaderRef.get()?.let { state.isOnline = online } ?: state.shutdown()
    }

    /**
     * Returns true at the first network with internet capability, and false when there are no
     * networks.
     */
    override fun isOnline(): Boolean {
        for (net in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(net)
            if (capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }

        return false
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }


}
