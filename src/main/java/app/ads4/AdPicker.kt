/*
 * Chooses one ad for an ad type from the repository's pending rewards and pairs each ad with a
 * player built from its asset file under the storage root. Picked ids are kept in a usage set that
 * is loaded once at construction and written back after every pick, so each eligible ad is chosen
 * once before any ad repeats.
 */
package app.ads4

import io.tormera.sdk.StoragePickerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class AdPicker(
    private val adType: StoragePickerType,
    private val usageStore: PreferenceStore,
    private val config: FileStorage,
    private val repository: Repository,
    private val logger: LogConfig,
) {

    /**
     * A missing stored entry starts an empty history.
     */
    private val usage: AdPickerUsage = usageStore.read(adType.storageKey) as AdPickerUsage? ?: AdPickerUsage()

    suspend fun pick(): PickCandidate? {
        val ads = repository.getAdvertising().loadPendingRewards()
        logger.debug { ads.joinToString { it.id } }
        // Only ads with a type and a text asset get a player. The filter drops the rest.
        val mixed = ads.map {
            val assetPath = (it.asset as? TextValue)?.value
            val type = it.type
            val player = if (type != 0 && assetPath != null) {
                val path = "${config.root}/$assetPath"
                when (type) {
                    // 1 is a video ad
                    1 -> {
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.l(VideoAdPlayer::class.java)
                        // Each player gets its own IO scope, and SupervisorJob keeps one failed
                        // child from cancelling the others.
                        VideoAdPlayer(path, Logger2(), Dispatchers.Main, CoroutineScope(Dispatchers.IO + SupervisorJob()))
                    }
                    else -> null
                }
            } else {
                null
            }
            PickCandidate(it, player)
        }.filter { it.slot != null }
        // Skips ads already picked, and once all have been used the history is cleared so every ad
        // is eligible again; with A picked and B not this gives [B], and with both picked it gives
        // [A, B].
        val filtered = mixed.filterNot { usage.selected.contains(it.advertising.id) }.takeIf { it.isNotEmpty() } ?: run {
            usage.selected.clear()
            mixed
        }
        // The highest cpi wins; maxByOrNull keeps the first of equal values and returns null for
        // an empty list.
        val candidate = filtered.maxByOrNull { it.advertising.config.cpi }
        val used = candidate?.advertising?.id
        if (used != null) {
            logger.debug { "pick - picked $used" }
            usage.selected.add(used)
        }
        // Saved even when nothing was picked, so a cleared history is kept.
        usageStore.write(adType.storageKey, usage)
        return candidate
    }

}
