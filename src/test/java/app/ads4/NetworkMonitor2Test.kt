/*
 * Tests NetworkMonitor2 against Robolectric's ConnectivityManager shadow. startedMonitor makes the
 * active network Wi-Fi, gives the monitor the manager and a NetworkRequest, and starts it. The
 * tests then call the single registered callback by hand. state.show holds the current
 * NetworkType2, or null after a loss. Listeners receive a ShowState on loss and return, and
 * transportType maps capabilities to a NetworkType2.
 */
package app.ads4

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.tormera.sdk.NetworkType2
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkMonitor2Test {
    /**
     * The application's ConnectivityManager, whose shadow exposes the callbacks the monitor
     * registered.
     */
    private val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Builds capabilities that carry exactly the given transports and nothing else.
     */
    private fun caps(vararg transports: Int): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { c -> transports.forEach { shadowOf(c).addTransportType(it) } }

    private fun startedMonitor(): NetworkMonitor2 {
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps(NetworkCapabilities.TRANSPORT_WIFI))
        return NetworkMonitor2(LogConfig(), Dispatchers.Unconfined).apply {
            // Both fields are set before startMonitoring; networkCallbacks.single() later shows
            // that one callback ended up on this manager.
            connectivityManager = cm
            networkRequest = NetworkRequest.Builder().build()
            startMonitoring()
        }
    }

    @Test
    fun listenersHearLossAndReturnButNotTransportSwitches() {
        val monitor = startedMonitor()
        // The starting state comes from the active network's Wi-Fi capability set in
        // startedMonitor.
        assertEquals(NetworkType2.WIFI, monitor.state.show)
        val heard = mutableListOf<NetworkType2?>()
        monitor.addListener { heard += (it as ShowState).show }
        val callback = shadowOf(cm).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(7)

        // The loss is heard as null and the return on cellular as CELLULAR. The later switch to
        // Wi-Fi updates state to WIFI without calling the listener.
        callback.onLost(network)
        callback.onCapabilitiesChanged(network, caps(NetworkCapabilities.TRANSPORT_CELLULAR))
        callback.onCapabilitiesChanged(network, caps(NetworkCapabilities.TRANSPORT_WIFI))

        assertEquals(listOf(null, NetworkType2.CELLULAR), heard)
        assertEquals(NetworkType2.WIFI, monitor.state.show)
    }

    @Test
    fun removedListenerHearsNothing_andSecondStartRegistersNothing() {
        val monitor = startedMonitor()
        // A second start registers no second callback, so single() below still finds exactly one.
        monitor.startMonitoring()
        val heard = mutableListOf<Any?>()
        val handle = monitor.addListener { heard += it }

        // block() on the handle returned by addListener removes that listener, yet the loss below
        // still sets state to null.
        handle.block()
        shadowOf(cm).networkCallbacks.single().onLost(ShadowNetwork.newInstance(7))

        assertEquals(emptyList<Any?>(), heard)
        assertNull(monitor.state.show)
    }

    @Test
    fun transportTypePrefersWifiThenCellularThenEthernet() {
        // Wi-Fi wins when cellular is also present, and Ethernet alone gives ETHERNET. A transport
        // outside those three gives UNKNOWN, and null capabilities give null.
        assertEquals(NetworkType2.WIFI, NetworkMonitor2.transportType(caps(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI)))
        assertEquals(NetworkType2.ETHERNET, NetworkMonitor2.transportType(caps(NetworkCapabilities.TRANSPORT_ETHERNET)))
        assertEquals(NetworkType2.UNKNOWN, NetworkMonitor2.transportType(caps(NetworkCapabilities.TRANSPORT_BLUETOOTH)))
        assertNull(NetworkMonitor2.transportType(null))
    }
}
