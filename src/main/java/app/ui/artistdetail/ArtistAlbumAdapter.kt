/*
 * Builds and fills the album rows of the artist detail list. onCreateViewHolder inflates
 * item_artist_album, looks up its three required child views, and wraps them in a MultiRootBinding
 * for an AlbumViewHolder; that holder forwards row clicks to onItemClick. onBindViewHolder then
 * writes each album's name, artwork and song count into those same views, falling back to
 * ic_song_thumb when the artwork fails.
 */
package app.ui.artistdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.image.loadFrom
import app.player.settings.TrackSelectionAdapter
import binding.MultiRootBinding
import com.google.android.material.imageview.ShapeableImageView
import model.AlbumWithSongs
import com.music.mp3.audio.musicplayer.R

class ArtistAlbumAdapter(
    val onItemClick: (AlbumWithSongs) -> Unit
) : TrackSelectionAdapter<AlbumWithSongs, AlbumViewHolder>(AlbumDiffCallback) {
    override fun onBindViewHolder(
        holder: AlbumViewHolder,
        position: Int
    ) {

        getItem(position).run {
            // childView and accessoryView are cast back to the types onCreateViewHolder stored in
            // the binding. The count template is lowercased before format inserts songs.size, so
            // only the template's own text is lowercased, and for 3 songs the number 3 is placed
            // into the lowercased template.
            with(holder.binding) {
                titleText.text = album?.name
                (childView as ShapeableImageView).loadFrom(
                    data = album?.albumArtUri,
                    errorRes = R.drawable.ic_song_thumb
                )
                (accessoryView as AppCompatTextView).text =
                    containerLayout.context.getString(R.string.count_song).lowercase()
                        .format(songs.size)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlbumViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_artist_album, parent, false)
        // missingId always holds the id currently being looked up and moves on only after a
        // successful lookup. If the image and name are found but tvSongCount is not, the exception
        // names tvSongCount.
        var missingId = R.id.imgArtistAlbum
        val artistAlbumImage = ViewBindings.findChildViewById<View>(view, R.id.imgArtistAlbum) as ShapeableImageView?
        if (artistAlbumImage != null) {
            missingId = R.id.tvPlaylistName
            val playlistName = ViewBindings.findChildViewById<View>(view, R.id.tvPlaylistName) as AppCompatTextView?
            if (playlistName != null) {
                missingId = R.id.tvSongCount
                val songCount = ViewBindings.findChildViewById<View>(view, R.id.tvSongCount) as AppCompatTextView?
                if (songCount != null) {
                    return AlbumViewHolder(
                        this,
                        MultiRootBinding(
                            view as ConstraintLayout,
                            artistAlbumImage,
                            playlistName,
                            songCount,
                            0
                        )
                    )
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
