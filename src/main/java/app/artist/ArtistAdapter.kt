/*
 * Shows artists as list rows: the diff callback passed to the base adapter decides which rows
 * change, onCreateViewHolder inflates a row and hands it this adapter so its click handlers can
 * reach onItemClick and onOptionClick, and onBindViewHolder fills in the name, the artist image
 * and the album and song counts for each position.
 */
package app.artist

import androidx.recyclerview.widget.RecyclerView
import app.player.settings.TrackSelectionAdapter
import binding.ArtistCountBinding
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.music.mp3.audio.musicplayer.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.ImageLoader

class ArtistAdapter(
    val onItemClick : (ArtistWithSongAndAlbumCount) -> Unit,
    val onOptionClick : (ArtistWithSongAndAlbumCount) -> Unit,
): TrackSelectionAdapter<ArtistWithSongAndAlbumCount, RecyclerView.ViewHolder>(ArtistDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns an ArtistViewHolder for every view
        // type.
        val artistViewHolder = holder as ArtistViewHolder
        val binding = artistViewHolder.binding
        val artistWithSongAndAlbumCount = getItem(position)

        binding.titleText.text = artistWithSongAndAlbumCount.name

        ImageLoader.load(
            binding.artistImage,
            artistWithSongAndAlbumCount.artistUri,
            R.drawable.ic_artist_thumb
        )

        // Update text views with formatted strings using string resources
        binding.subtitleText.text = binding.root.context.getString(R.string.count_albums)
            .format(artistWithSongAndAlbumCount.albumCount)
        (binding.thumbLayout as android.widget.TextView).text = binding.root.context.getString(R.string.count_songs).lowercase()
            .format(artistWithSongAndAlbumCount.songCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ArtistCountBinding.inflateArtistCount(LayoutInflater.from(parent.context), parent)
        return ArtistViewHolder(this, binding)
    }
}
