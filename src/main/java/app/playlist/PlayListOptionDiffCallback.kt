package app.playlist

import androidx.recyclerview.widget.u_2
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption

object PlayListOptionDiffCallback : u_2<PlayListOption>() {
    override fun a(
        oldItem: PlayListOption, newItem: PlayListOption
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: PlayListOption, newItem: PlayListOption
    ): Boolean {
        // b treats options with the same optionIndex as the same row.
        return oldItem.optionIndex == newItem.optionIndex
    }
}
