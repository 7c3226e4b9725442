/*
 * Shows PlaylistWithSongCount rows, and bind writes only the name and the lowercased song count.
 * Clicks are handled in PlaylistViewHolder, whose listeners read rows through this adapter and
 * call onItemClick or onOptionClick.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.player.settings.TrackSelectionAdapter
import binding.PlaylistItemBinding
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.R

class PlaylistAdapter(
    val onItemClick: (PlaylistWithSongCount) -> Unit,
    val onOptionClick: (PlaylistWithSongCount) -> Unit
) : TrackSelectionAdapter<PlaylistWithSongCount, PlaylistViewHolder>(
    PlaylistDiffCallback
) {

    override fun onBindViewHolder(
        holder: PlaylistViewHolder, position: Int
    ) {
        val playlist = getItem(position)
        holder.binding.apply {
            countText.text = holder.binding.root.context.getString(
                R.string.count_songs, playlist.count
            ).lowercase()
            (nameText as android.widget.TextView).text = playlist.playlistName
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PlaylistViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PlaylistItemBinding.inflate(inflater, parent)

        // Each holder gets the adapter so its click listeners can look up the clicked row and
        // reach both callbacks.
        return PlaylistViewHolder(
            this, binding
        )
    }
}
