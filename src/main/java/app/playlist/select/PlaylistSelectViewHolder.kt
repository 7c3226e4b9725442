/*
 * Holds one playlist row. It writes the item's song count, name and selection flag into the
 * binding's views and sends taps back to the adapter's onItemClick.
 */
package app.playlist.select

import androidx.recyclerview.widget.RecyclerView

import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.R

import binding.PlaylistItemBinding

import java.util.Locale

class PlaylistSelectViewHolder(adapter: PlaylistSelectAdapter, private val binding: PlaylistItemBinding) :
    RecyclerView.ViewHolder(binding.contentLayout) {

    init {
        itemView.setOnClickListener {
            // The position is read when the tap happens, so a row that moved since binding still
            // reports its current item.
            val position = bindingAdapterPosition
            // NO_POSITION shows up while the row is being removed or is not yet laid out; those
            // taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                adapter.onItemClick(
                    adapter.getItem(position)
                )
            }
        }
    }

    /**
     * The count string is lowercased with Locale.ROOT, so the result does not depend on the device
     * locale's case rules.
     */
    fun bind(item: PlaylistWithSongCount) {
        (binding.thumbImage as android.widget.TextView).text =
            binding.contentLayout.context.getString(R.string.count_songs, item.count)
                .lowercase(Locale.ROOT)
        binding.countText.text = item.playlistName
        binding.optionImage.isSelected = item.isSelected
    }


    companion object {
        const val DEFAULT_POSITION = 0
    }

}
