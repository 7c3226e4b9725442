/*
 * Fills recycler rows with Album items, showing name, album artist and either the album's artwork
 * loaded by ImageLoader or a separate placeholder layout when it has no art URI. Items come from
 * getItem, and comparing them is left to AlbumDiffCallback through the base class.
 */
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

class AlbumAdapter(
    val onItemClick: (Album) -> Unit,
    val onOptionClick: (Album) -> Unit
) : TrackSelectionAdapter<Album, AlbumViewHolder>(AlbumDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlbumViewHolder {
        val binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The holder receives this adapter along with the inflated binding.
        return AlbumViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            albumNameText.text = item.name
            artistText.text = item.albumArtist

            val albumArtUri = item.albumArtUri
            // Both branches set both views because holders are reused, so a row last bound to an
            // album with art must hide its image again. Setting isVisible to false means GONE,
            // which is what the guards test, so a setter runs only when the state changes.
            if (albumArtUri == null) {
                if (thumbLayout.isVisible.not()) thumbLayout.isVisible = true
                if (thumbImage.visibility != View.GONE) thumbImage.isVisible = false
            } else {
                if (thumbLayout.visibility != View.GONE) thumbLayout.isVisible = false
                if (thumbImage.isVisible.not()) thumbImage.isVisible = true

                ImageLoader.loadImage(thumbImage, albumArtUri, R.drawable.ic_thumb_album)
            }
        }
    }
}
