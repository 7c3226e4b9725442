/*
 * Routes flow emissions to a PlaySongMoreOptionBottomSheet. When kind is 0, volume pairs go to
 * handleVolume; any other kind sends songs to handleCurrentSong. Equality and hashing go through a
 * function reference built for the same handler, so two collectors match when they share receiver
 * and kind.
 */
package app.fragment.inject

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class PlayerOptionsCollector(
    @JvmField val receiver: PlaySongMoreOptionBottomSheet,
    @JvmField val kind: Int,
) : FlowCollector<Any>, FunctionAdapter {
    override suspend fun emit(value: Any) {
        when (kind) {
            // The generic cast checks only for Pair, so a non-Pair value throws here.
            0 -> receiver.handleVolume(value as Pair<Int, Int>)
            else -> receiver.handleCurrentSong(value as Song)
        }
    }

    /**
     * A fresh reference is built on each call, so separate instances with equal receiver and kind
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> AdaptedFunctionReference(
                2, receiver, PlaySongMoreOptionBottomSheet::class.java, "handleVolume",
                "handleVolume(Lkotlin/Pair;)V", 4
            )
            else -> AdaptedFunctionReference(
                2, receiver, PlaySongMoreOptionBottomSheet::class.java, "handleCurrentSong",
                "handleCurrentSong(Lcom/dortalor/global/domain/model/Song;)V", 4
            )
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
