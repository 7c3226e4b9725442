package app.ads4

import io.tormera.sdk.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.core.SessionIdentifier

internal class AdPicker(
    private val adType: AdType,
    private val usageStore: BannerStorage,
    private val config: SessionIdentifier,
    private val repository: Repository,
    private val logger: Logger,
) {

    /**
     * Read once per picker. It is written back after every pick, so the history survives restarts.
     */
    private val usage: AdPickerUsage = usageStore.read(adType.storageKey) ?: AdPickerUsage()

    suspend fun pick(): PickCandidate? {
        val ads = repository.getAdvertising().loadPendingRewards()
        logger.debug { ads.joinToString { it.id } }
        // Only ads with a non-null type and a text asset get a player. The filter drops the rest.
        val mixed = ads.map {
            val assetPath = (it.asset as? TextValue)?.value
            val type = it.type
            val player = if (type != null && assetPath != null) {
                val path = "${config.value}/$assetPath"
                when (type) {
                    InventoryType.VIDEO -> {
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.l(Player::class.java)
                        Player(path, Logger(), Dispatchers.Main, CoroutineScope(Dispatchers.IO + SupervisorJob()))
                    }
                }
            } else {
                null
            }
            PickCandidate(it, player)
        }.filter { it.player != null }
        // Ads already picked are skipped. Once every candidate has been picked, the history is
        // cleared and all candidates are eligible again, so ads rotate.
        val filtered = mixed.filterNot { usage.selected.contains(it.ad.id) }.takeIf { it.isNotEmpty() } ?: run {
            usage.selected.clear()
            mixed
        }
        // The highest score wins. The result is null only when no ad has a player.
        val candidate = filtered.maxByOrNull { it.ad.config.score }
        val used = candidate?.ad?.id
        if (used != null) {
            logger.debug { "pick - picked $used" }
            usage.selected.add(used)
        }
        usageStore.write(adType.storageKey, usage)
        return candidate
    }

}
