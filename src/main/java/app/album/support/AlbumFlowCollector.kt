/*
 * Feeds values collected from a flow into an AlbumFragment: kind 0 casts each value to List<Album>
 * for handleAlbumState, and any other kind casts it to UpdateActionResult for handleEventAlbum.
 */
package app.album.support

import com.dortalor.global.domain.model.Album
import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AlbumFlowCollector(
    private val fragment: AlbumFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.handleAlbumState(value as List<Album>)
            else -> fragment.handleEventAlbum(value as UpdateActionResult)
        }
    }
}
