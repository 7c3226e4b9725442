/*
 * Lists playlists with their song counts. Each row gets a lowercased count label and the playlist
 * name, and tapping a row passes that playlist to onItemClick through the view holder. Row changes
 * are diffed by PlaylistDiffCallback.
 */
package app.songs.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.player.settings.TrackSelectionAdapter
import binding.PlaylistItemBinding
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.R
import java.util.Locale

class PlaylistCountAdapter(
    val onItemClick: (PlaylistWithSongCount) -> Unit,
) : TrackSelectionAdapter<PlaylistWithSongCount, PlaylistViewHolder>(PlaylistDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val binding = PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PlaylistViewHolder(this, binding)
    }


    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val countItem = getItem(position)
        holder.binding.apply {
            // Lowercased with Locale.ROOT so the result doesn't vary with the device locale.
            countText.text = "${
                root.context.getString(R.string.count_songs, countItem.count)
            }".lowercase(Locale.ROOT)
            (nameText as TextView).text = countItem.playlistName
            // The option icon is always hidden in this list.
            if (optionImage.visibility != View.GONE) optionImage.visibility = View.GONE
        }
    }
}
