package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import io.tormera.sdk.AppStateChangeHandler
import io.tormera.sdk.NetworkType2
import java.util.concurrent.atomic.AtomicBoolean

internal class AdSynchronizer(
    val breathMonitor: BreathMonitor,
    val remoteSource: DatabaseRewardRepository,
    val localStore: AdLoader3,
    val logger: Logger2,
    val dispatcher: CoroutineDispatcher
) : Dismissable {

    init {
        // Registered at construction, so app state changes reach this synchronizer from the start.
        breathMonitor.addListener(AppStateChangeHandler(this))
    }

    val busy = AtomicBoolean(false)

    suspend fun synchronizeNetwork(networkType: NetworkType2?) {
        // Skipped without a network or while another synchronization is running
        if (networkType == null || busy.getAndSet(true)) return
        try {
            // Pending rewards are sorted before collection, and the collected results are saved back
            // to the same source.
            val pending = remoteSource.loadPendingRewards()
            val sorted = pending.sortedWith(v0.EntryComparator(22))
            val results = localStore.collectResults(sorted)
            remoteSource.saveRewards(results)
        } finally {
            // The flag is cleared after the save, or when a step throws, which lets the next network
            // change start a new run.
            busy.set(false)
        }
    }

    override fun dismiss() {
        breathMonitor.startMonitoring()
    }
}
