package app.ads4

import io.tormera.sdk.`c2$a`
import io.tormera.sdk.`c2$b`
import io.tormera.sdk.s7_2
import app.ads.storage.StorableAnalyticEvent
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicBoolean

internal class AdSyncManager(
    val network: BreathMonitor,
    private val dataSource: AdEventTracker,
    private val processor: AnalyticsTracker,
    val logger: LogConfig,
    val dispatcher: CoroutineDispatcher
) : Dismissable {

    private val syncing = AtomicBoolean(false)

    init {
        network.setListener(`c2$a`(this))
    }

    suspend fun runSync(networkState: s7_2?) {
        // Skipped while offline or while another sync is still running
        if (networkState != null) {
            // getAndSet claims the flag atomically, so an overlapping call returns at once.
            if (syncing.getAndSet(true)) return
            val list = dataSource.loadStorables()
            processor.sendIfDue(list)
            syncing.set(false)
        }
    }

    /**
     * Starts network monitoring and observes stored analytic events for changes.
     */
    override fun dismiss() {
        network.startMonitoring()
        val listener = `c2$b`(this)
        dataSource.dao.addObserver(StorableAnalyticEvent::class.java, listener)
    }
}
