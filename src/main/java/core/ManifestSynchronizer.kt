package core

import android.content.Context
import app.ads4.AdDTO
import app.ads4.LogConfig
import app.ads4.ManifestDTO
import app.ads4.logg
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps Tormera's manifest: [sync] fetches it from the ad server on [dispatcher] and replaces the
 * one held; a failed fetch keeps the previous manifest and is rethrown.
 */
internal class ManifestSynchronizer(
    private val service: ManifestService,
    private val logger: LogConfig,
    val dispatcher: CoroutineDispatcher,
) {
    /** The manifest held: the last one synced, or the one the manifest syncer saved. */
    @Volatile
    var manifest: ManifestDTO? = null

    /** The ads of the manifest held, empty before the first sync. */
    val ads: List<AdDTO>
        get() = manifest?.ads.orEmpty()

    suspend fun sync(context: Context): ManifestDTO = withContext(dispatcher) {
        val fetched = service.manifest(context)
        manifest = fetched
        "Manifest synced with ${fetched.ads?.size ?: 0} ads" logg logger
        fetched
    }
}
