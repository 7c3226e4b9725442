/*
 * Shows one song search result and handles its clicks: tapping the row plays the song through the
 * fragment's view model, and tapping the option icon opens the song's bottom sheet.
 */
package app.songsearch

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ArtistCountBinding
import click.setSafeClick
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import android.view.View
import image.load

class SongViewHolder(adapter: SearchAdapter, val binding: ArtistCountBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setSafeClick {
            // Clicks that arrive when the holder has no bound position are ignored, and the item
            // is read fresh from the adapter at click time.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                val item = adapter.getItem(position) as SongItem
                adapter.host.getFragment().viewModel.playSongs(item.song)
            }
        }

        binding.optionImage.setSafeClick {
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                val item = adapter.getItem(position) as SongItem
                adapter.host.getFragment().showSongBottomSheet(item.song)
            }
        }
    }

    /**
     * titleText receives the artist and subtitleText the title. A selected song shows the divider,
     * the primary colour and the sound wave drawable; otherwise the divider is made INVISIBLE, so
     * it keeps its space, and the art is loaded with ic_music_note as the fallback.
     */
    fun bindSong(song: Song) {
        binding.titleText.text = song.artist
        binding.subtitleText.text = song.title

        if (song.isSelected) {
            if (binding.dividerView.visibility != View.VISIBLE) binding.dividerView.visibility = View.VISIBLE
        } else {
            if (binding.dividerView.visibility != View.INVISIBLE) binding.dividerView.visibility = View.INVISIBLE
        }

        binding.titleText.isSelected = song.isSelected
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (song.isSelected) R.color.color_primary else R.color.color_neutral_5
            )
        )

        if (song.isSelected) {
            binding.artistImage.setImageResource(R.drawable.ic_anim_sound_wave)
        } else {
            binding.artistImage.load(song.artUri, R.drawable.ic_music_note)
        }
    }
}
