package app.ads4

import app.ads.storage.StorableAdvertisingEvent
import io.tormera.sdk.AppForegroundListener
import io.tormera.sdk.NetworkType2
import io.tormera.sdk.SyncEventsAction
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher

internal class AssetSyncer(
    val registry: BreathMonitor,
    source: AdvertisingStorage,
    mapper: AppsFlyerProvider,
    private val guard: LogConfig,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
) : Dismissable {

    private val source: AdvertisingStorage = source
    private val mapper: AppsFlyerProvider = mapper
    val scope: CoroutineDispatcher = dispatcher
    private val busy = AtomicBoolean(false)

    init {
        registry.addListener(AppForegroundListener(this) as (Any?) -> Unit)
    }

    suspend fun sync(networkType: NetworkType2?) {
        // Only one sync runs at a time: a call with no network, or while another sync holds the
        // flag, returns at once without waiting.
        if (networkType == null || busy.getAndSet(true)) {
            return
        }
        // Waits for the returned job, if any, before the flag is released.
        try {
            (source as AdvertisingStorage).loadStorables()
                .let { mapper.launchJob(it) }
                ?.join()
        } finally {
            // The flag is released only after the wait ends or fails, so a new sync cannot
            // overlap one still in progress.
            busy.set(false)
        }
    }

    /**
     * Starts monitoring, then re-syncs whenever storable advertising events change in the
     * database.
     */
    override fun dismiss() {
        registry.startMonitoring()
        val action = SyncEventsAction(this)
        (source as AdvertisingStorage).database.addObserver(StorableAdvertisingEvent::class.java, action)
    }
}
