/*
 * Serves as one function object for three callbacks, chosen by type: a title row's View all click,
 * creating a playlist with a song, and renaming a playlist.
 */
package app.songsearch

import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment

class SearchClickHandler(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (type) {
            0 -> {
                val holder = first as TitleViewHolder
                val adapter = second as SearchAdapter
                // If the holder is no longer bound to a position, the click does nothing and
                // returns Unit.
                val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?: return Unit
                val item = adapter.getItem(position) as SearchTitle
                adapter.host.getFragment().viewModel.selectTab(item.searchTab)
                Unit
            }

            // Here and in the branch below, p1 is cast to the name string that is passed to the
            // fragment callback.
            1 -> (first as SongSearchFragment).createPlaylistWithSongCallback(
                second as Song,
                p1 as String
            )

            else -> (first as SongSearchFragment).renamePlaylistCallback(
                second as PlaylistWithSongCount,
                p1 as String
            )
        }
    }
}
