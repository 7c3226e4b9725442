/*
 * Collects either song updates or a banner-ads flag for SlidingPanelMusicFragment, chosen by kind.
 * Kind 0 sends Song values to handleCurrentSong, and any other kind sends Boolean values to
 * initBannerAds. Equality and hashing follow the handler reference.
 */
package app.player

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// Flow collector that forwards values to a SlidingPanelMusicFragment handler, selected by kind.
class SongEmitterAdapter(
    @JvmField val f: SlidingPanelMusicFragment,
    @JvmField val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> f.handleCurrentSong(value as Song)
            else -> f.initBannerAds(value as Boolean)
        }
    }

    /**
     * Two instances with the same fragment and kind build equal delegates and so compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(2, f, SlidingPanelMusicFragment::class.java, "handleCurrentSong", "handleCurrentSong(Lcom/dortalor/global/domain/model/Song;)V", 4)
        else -> AdaptedFunctionReference(2, f, SlidingPanelMusicFragment::class.java, "initBannerAds", "initBannerAds(Z)V", 4)
    }

    /**
     * Comes from the same delegate as equals, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
