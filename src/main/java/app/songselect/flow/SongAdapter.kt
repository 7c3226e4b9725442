package app.songselect.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.settings.TrackSelectionAdapter
import app.songlist.SongDiffCallback
import binding.ArtistCountBinding
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import extensions.setOnClick
import imaging.ImageLoader

/**
 * Song list of the select screens: a tap on a row hands its song to onSelectSong, and the row's
 * option icon shows the check mark while the song is selected.
 */
class SongAdapter(
    val onSelectSong: (Song) -> Unit,
) : TrackSelectionAdapter<Any, SongAdapter.SelectViewHolder>(SongDiffCallback) {

    class SelectViewHolder(adapter: SongAdapter, val binding: ArtistCountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The song is looked up when clicked, so a recycled holder selects the row shown now.
            binding.root.setOnClick {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onSelectSong(adapter.getItem(position) as Song)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        val binding = ArtistCountBinding.inflateSong(LayoutInflater.from(parent.context), parent)
        return SelectViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        val song = getItem(position) as Song
        with(holder.binding) {
            subtitleText.text = song.title
            titleText.text = song.artist
            optionImage.isSelected = song.isSelected
            optionImage.setImageResource(if (song.isSelected) R.drawable.ic_check else R.drawable.lib_placeholder_icon)
            ImageLoader.loadImage(imageView = artistImage, uri = song.artUri, placeholder = R.drawable.ic_music_note)
        }
    }
}
