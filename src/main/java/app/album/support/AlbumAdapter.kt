package app.album.support

import app.player.settings.TrackSelectionAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import binding.AlbumItemBinding
import com.dortalor.global.domain.model.Album
import com.music.mp3.audio.musicplayer.R
import image.ImageLoader

/**
 * The click callbacks are stored but not used in this class.
 */
class AlbumAdapter(
    val onItemClick: (Album) -> Unit,
    val onItemLongClick: (Album) -> Unit
) : TrackSelectionAdapter<Album, AlbumViewHolder>(AlbumDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlbumViewHolder {
        val binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return AlbumViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            tvAlbumName.text = item.name
            tvArtist.text = item.albumArtist

            val albumArtUri = item.albumArtUri
            // Holders are recycled, so both branches set both views explicitly. Otherwise a row
            // could keep the visibility left by a previous album.
            if (albumArtUri == null) {
                // Visibility is written only when it differs from the target.
                if (clThumb.isVisible.not()) clThumb.isVisible = true
                if (imgArtistAlbum.visibility != View.GONE) imgArtistAlbum.isVisible = false
            } else {
                if (clThumb.visibility != View.GONE) clThumb.isVisible = false
                if (imgArtistAlbum.isVisible.not()) imgArtistAlbum.isVisible = true

                // ic_thumb_album is passed as the placeholder for the image load.
                ImageLoader.loadImage(imgArtistAlbum, albumArtUri, R.drawable.ic_thumb_album)
            }
        }
    }
}
