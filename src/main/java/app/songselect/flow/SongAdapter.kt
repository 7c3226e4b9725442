/*
 * Items are held as Any and cast to Song on bind and on click, and list updates are diffed with
 * SongDiffCallback; the adapter keeps no selection state of its own and reads isSelected from each
 * song.
 */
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
 * The song rows of the multi-select screens: a tap hands the song to [onItemClick], which toggles
 * its selection; the option image shows whether the song is selected.
 */
class SongAdapter(
    val onItemClick: (Song) -> Unit,
) : TrackSelectionAdapter<Any, SongAdapter.ViewHolder>(SongDiffCallback) {

    /**
     * The holder keeps the adapter so its click listener, set once, looks up the item at the
     * holder's current position.
     */
    class ViewHolder(adapter: SongAdapter, val binding: ArtistCountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClick {
                val position = bindingAdapterPosition
                // Taps during removal or before a pending layout give NO_POSITION and are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick(adapter.getItem(position) as Song)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(this, ArtistCountBinding.inflateSong(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = getItem(position) as Song
        with(holder.binding) {
            subtitleText.text = song.title
            titleText.text = song.artist
            ImageLoader.loadImage(imageView = artistImage, uri = song.artUri, placeholder = R.drawable.ic_music_note)
            optionImage.setImageResource(R.drawable.ic_song_select)
            // Set on every bind so a recycled row does not keep the previous song's state.
            optionImage.isSelected = song.isSelected
        }
    }
}
