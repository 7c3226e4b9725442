package app.playlist

import androidx.recyclerview.widget.DiffUtil
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption

object PlayListOptionDiffCallback : DiffUtil.ItemCallback<PlayListOption>() {
    override fun areContentsTheSame(
        oldItem: PlayListOption, newItem: PlayListOption
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: PlayListOption, newItem: PlayListOption
    ): Boolean {
        // b treats options with the same id as the same row.
        return oldItem.id == newItem.id
    }
}
