/*
 * Shows Song items as list rows and forwards taps to the two constructor callbacks. Rows are
 * inflated through ArtistCountBinding and wrapped in SongViewHolder, which attaches its click
 * listeners once, so binding only refreshes text, color, divider and artwork. Items are typed Any
 * and cast to Song, so the submitted list must hold only Song objects.
 */
package app.songlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.player.settings.TrackSelectionAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ArtistCountBinding
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import imaging.ImageLoader
import compat.ColorCompat

class SongAdapter(
    val onItemClick: (Song) -> Unit,
    val onOptionClick: (Song) -> Unit,
) : TrackSelectionAdapter<Any, RecyclerView.ViewHolder>(SongDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ArtistCountBinding.inflateSong(
            LayoutInflater.from(parent.context),
            parent,
        )
        return SongViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        holder as SongViewHolder
        val song = getItem(position) as Song
        with(holder.binding) {
            subtitleText.text = song.title
            titleText.text = song.artist
            // Visibility is written only when it changes. INVISIBLE keeps the divider's space, so
            // rows keep their layout as playback moves.
            dividerView.run {
                if (song.isPlaying) {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                } else {
                    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
                }
            }
            subtitleText.apply {
                isSelected = song.isPlaying
                setTextColor(
                    ColorCompat.getColor(root.context, if (song.isPlaying) R.color.color_primary else R.color.color_neutral_5),
                )
            }
            // The playing row shows the sound-wave drawable instead of loading artwork. Every
            // other row reloads its art, which replaces whatever a recycled view showed.
            artistImage.run {
                if (song.isPlaying) {
                    setImageResource(R.drawable.ic_anim_sound_wave)
                } else {
                    ImageLoader.loadImage(
                        imageView = this,
                        uri = song.artUri,
                        placeholder = R.drawable.ic_music_note,
                    )
                }
            }
        }
    }
}
