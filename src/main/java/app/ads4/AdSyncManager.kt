/*
 * Posts stored analytics events once the network monitor reports a non-null state, then deletes
 * the events it sent. The network listener is added at construction, and dismiss starts monitoring
 * and adds an observer on the event table. An atomic flag makes each sync skip while another is in
 * progress.
 */
package app.ads4

import io.tormera.sdk.AppStateForegroundLambda
import io.tormera.sdk.AppStateInitialLoadLambda
import io.tormera.sdk.DeleteEventsAction
import io.tormera.sdk.NetworkType2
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

    /**
     * Set by getAndSet in runSync and cleared in a finally block, so a failing load or post never
     * leaves sync locked.
     */
    private val syncing = AtomicBoolean(false)

    init {
        network.addListener(AppStateForegroundLambda(this) as (Any?) -> Unit)
    }

    suspend fun runSync(networkState: NetworkType2?) {
        // Skipped while offline or while another sync is still running
        if (networkState != null) {
            // getAndSet returns the previous value, so true means a sync is running; this return
            // comes before the try, so it leaves the flag set.
            if (syncing.getAndSet(true)) return
            try {
            val list = dataSource.loadStorables()
            // A failed post keeps the events for the next sync; sent events are deleted.
            if (runCatching { processor.sendIfDue(list) }.getOrDefault(false)) {
                // Each sent event is copied into a StorableAnalyticEvent with 0L as its first
                // field before the batch is deleted.
                DeleteEventsAction(dataSource, list.map { StorableAnalyticEvent(0L, it.id, it.name, it.sessionId, it.cookieId, it.payload) }).execute()
            }
            } finally {
                syncing.set(false)
            }
        }
    }

    override fun dismiss() {
        network.startMonitoring()
        val listener = AppStateInitialLoadLambda(this)
        dataSource.dao.addObserver(StorableAnalyticEvent::class.java, listener)
    }
}
