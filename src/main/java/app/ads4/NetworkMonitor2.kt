/*
 * Tracks the device's active transport type through ConnectivityManager and keeps it in a shared
 * state guarded by a mutex. connectivityManager and networkRequest must be assigned before
 * startMonitoring is called. That method records the current transport, then registers a callback
 * that hands capability changes and network loss to background tasks on the injected dispatcher.
 * Those tasks receive this monitor, so they can read and replace its state.
 */
package app.ads4

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.tormera.sdk.NetworkCapabilitiesChangedTask
import io.tormera.sdk.NetworkLostTask
import io.tormera.sdk.NetworkType2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class NetworkMonitor2(
    val logger: LogConfig,
    private val dispatcher: CoroutineDispatcher
) : CallbackRegistry(logger) {

    /**
     * Coroutines updating state take this lock, so that reading and replacing state is not
     * interleaved with another update.
     */
    val mutex = Mutex()
    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkRequest: NetworkRequest
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Set by startMonitoring; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var state: ShowState

    companion object {
        /**
         * Checks transports in a fixed order, so a network with both Wi-Fi and cellular reports
         * WIFI. A network with none of the three reports UNKNOWN, and null capabilities give null.
         */
        fun transportType(capabilities: NetworkCapabilities?): NetworkType2? {
            return capabilities
                ?.let { cap ->
                    when {
                        cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType2.WIFI
                        cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType2.CELLULAR
                        cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType2.ETHERNET
                        else -> NetworkType2.UNKNOWN
                    }
                }
        }
    }

    /**
     * Returns null when there is no active network or its capabilities are unavailable.
     */
    private fun getTransportType(): NetworkType2? {
        return connectivityManager.activeNetwork
            ?.let { network ->
                connectivityManager
                    .getNetworkCapabilities(network)
                    ?.let { capabilities ->
                        transportType(capabilities)
                    }
            }
    }

    fun startMonitoring() {
        // A non-null callback means monitoring has already started, so a repeated call registers
        // nothing a second time.
        if (networkCallback != null) {
            return
        }

        // The initial state is recorded before the callback is registered, so state is already set
        // when any callback task runs.
        state = getTransportType()
            .let { transportType ->
                "Start network monitoring" logg logger
                ShowState(transportType)
            }

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // The task updates the state and tells the registered listeners when the network
                // comes back; NetworkLostTask does the same when it goes.
                CoroutineScope(dispatcher).launch { NetworkCapabilitiesChangedTask(this@NetworkMonitor2, networkCapabilities)() }
            }

            override fun onLost(network: Network) {
                CoroutineScope(dispatcher).launch { NetworkLostTask(this@NetworkMonitor2)() }
            }

            private fun onNetworkChange(nwt: NetworkType2?) {
                CoroutineScope(dispatcher)
                    .launch {
                        mutex.withLock {
                            val prevState = state
                            state = ShowState(nwt)
                            val stateStr = "State updated: ${state}"
                            stateStr logg logger

                            // A switch is logged only when the type differs from the previous one
                            // or has been lost. For WIFI followed by WIFI, only the state update
                            // is logged.
                            if (nwt == null || nwt != prevState.show) {
                                val currentState = "current_state=${stateStr}"

                                when (nwt) {
                                    NetworkType2.CELLULAR -> {
                                        "Switched to cellular. $currentState" logg logger
                                    }
                                    NetworkType2.ETHERNET -> {
                                        "Switched to ethernet. $currentState" logg logger
                                    }
                                    NetworkType2.WIFI -> {
                                        "Switched to wifi. $currentState" logg logger
                                    }
                                    NetworkType2.UNKNOWN -> {
                                        "Switched to unknown. $currentState" logg logger
                                    }
                                    null -> {
                                        "Transport type was lost. $currentState" logg logger
                                    }
                                }
                            }
                        }
                    }
            }
        }

        // requestNetwork asks the system for a network matching networkRequest and delivers that
        // network's changes to the callback.
        networkCallback!!.let { connectivityManager.requestNetwork(networkRequest, it) }
    }
}
