/*
 * Shows Song items in rows built from the item_song_swap layout and reports taps on the option
 * icon through onOptionClick. onCreateViewHolder binds the layout's child views by hand into an
 * AlbumItemBinding and fails fast when one is missing. onBindViewHolder fills a
 * ConstraintViewHolder from the Song at that position. Diff rules come from SwapDiffCallback, and
 * every item must be a Song, since each one is cast.
 */
package app.songlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.player.settings.TrackSelectionAdapter
import binding.AlbumItemBinding
import extensions.setOnClick
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.widget.MusicPlayerShapeableImageView
import imaging.ImageLoader
import compat.ColorCompat

class SwapAdapter(
    val onItemClick: (Song) -> Unit,
    val onOptionClick: (Song) -> Unit,
) : TrackSelectionAdapter<Any, RecyclerView.ViewHolder>(SwapDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false, because RecyclerView adds it to its parent
        // itself.
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_song_swap, parent, false)
        // Looks up each child in turn; the id of the first missing one goes into the error
        var missingId = R.id.clThumb
        val clThumb = ViewBindings.findChildViewById<View>(view, R.id.clThumb) as ConstraintLayout?
        if (clThumb != null) {
            missingId = R.id.imgSwap
            // imgSwap must exist for the row to be built, but it is not passed into the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.imgSwap) as AppCompatImageView?) != null) {
                missingId = R.id.imvOption
                val imvOption = ViewBindings.findChildViewById<View>(view, R.id.imvOption) as AppCompatImageView?
                if (imvOption != null) {
                    missingId = R.id.imvThumb
                    val imvThumb = ViewBindings.findChildViewById<View>(view, R.id.imvThumb) as MusicPlayerShapeableImageView?
                    if (imvThumb != null) {
                        missingId = R.id.tvArtist
                        val tvArtist = ViewBindings.findChildViewById<View>(view, R.id.tvArtist) as AppCompatTextView?
                        if (tvArtist != null) {
                            missingId = R.id.tvNameSong
                            val tvNameSong = ViewBindings.findChildViewById<View>(view, R.id.tvNameSong) as AppCompatTextView?
                            if (tvNameSong != null) {
                                missingId = R.id.view
                                val dividerView = ViewBindings.findChildViewById<View>(view, R.id.view) as View?
                                if (dividerView != null) {
                                    // The layout's root must itself be a ConstraintLayout,
                                    // otherwise this cast throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    val binding = AlbumItemBinding(
                                        root,
                                        clThumb,
                                        imvOption,
                                        imvThumb,
                                        tvArtist,
                                        tvNameSong,
                                        dividerView,
                                    )
                                    return ConstraintViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if clThumb, imgSwap and
        // imvOption are found but imvThumb is not, missingId holds R.id.imvThumb and the message
        // names that resource.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        holder as ConstraintViewHolder
        val song = getItem(position) as Song
        with(holder.binding) {
            artistText.text = song.title
            albumNameText.text = song.artist
            // Shown only for the playing song. INVISIBLE keeps its space so the row layout stays
            // the same, and visibility is written only when it differs.
            thumbView.run {
                if (song.isPlaying) {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                } else {
                    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
                }
            }
            thumbImage.run {
                if (song.isPlaying) {
                    setImageResource(R.drawable.ic_anim_sound_wave)
                } else {
                    // Non-playing rows reload their artwork with the music note as placeholder,
                    // which also replaces a sound wave that a recycled view may still show.
                    ImageLoader.loadImage(
                        imageView = this as MusicPlayerShapeableImageView,
                        uri = song.artUri,
                        placeholder = R.drawable.ic_music_note,
                    )
                }
            }
            // The color is reset for every row, since a recycled view may still carry the primary
            // color from a song that was playing.
            artistText.setTextColor(
                ColorCompat.getColor(
                    artistText.context,
                    if (song.isPlaying) R.color.color_primary else R.color.white,
                ),
            )
            // A new listener is set on each bind and replaces the previous one. Kind 0 makes it
            // call onOptionClick with the song at the holder's position at tap time.
            optionImage.setOnClick(
                SwapClickListener(
                    holder,
                    holder.parent,
                    0,
                ),
            )
        }
    }
}
