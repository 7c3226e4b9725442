package app.ads4

import io.tormera.sdk.InitTrigger
import io.tormera.sdk.ManifestSynchronizerStateListener
import io.tormera.sdk.NetworkType2
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicBoolean

internal class AsyncFetcher(
    val repository: ManifestSyncer,
    val breathMonitor: BreathMonitor,
    val logConfig: LogConfig,
    val dispatcher: CoroutineDispatcher
) : Dismissable {

    /**
     * True while a fetch is in progress.
     */
    val isFetching: AtomicBoolean = AtomicBoolean(false)

    init {
        breathMonitor.addListener(ManifestSynchronizerStateListener(this) as (Any?) -> Unit)
    }

    /**
     * Skips the fetch when the network type is unknown or another fetch is still running.
     */
     suspend fun fetchAsync(
         trigger: InitTrigger,
         networkType: NetworkType2?,
    ) {
        // The null check runs first, so an unknown network never sets the flag. getAndSet claims
        // the flag atomically, so concurrent callers cannot both start a sync.
        if (networkType == null || isFetching.getAndSet(true)) {
            return
        }

        // Clearing the flag in finally keeps a throwing or cancelled sync from blocking every
        // later fetch.
        try {
            repository.syncManifest(trigger)
        } finally {
            isFetching.set(false)
        }
    }

    override fun dismiss() {
        breathMonitor.startMonitoring()
    }
}
