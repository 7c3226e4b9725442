/*
 * Turns a list of SearchData search results into six kinds of RecyclerView rows: section titles,
 * songs, playlists, folders, albums and artists. getItemViewType maps each item's subtype to a
 * code from 0 to 5, onCreateViewHolder builds the holder for that code and onBindViewHolder fills
 * it, so the three must keep the same numbering. Each holder gets this adapter, and its click
 * listeners use it to call getItem and to reach the host's fragment and view model. A song row can
 * also be refreshed alone through the PAYLOAD_UPDATE_SELECTED payload, which redraws only its
 * selection state.
 */
package app.songsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.player.settings.TrackSelectionAdapter
import binding.AlbumItemBinding
import binding.ArtistCountBinding
import binding.FolderItemBinding
import binding.PlaylistItemBinding
import binding.TitleRowBinding
import com.dortalor.global.domain.model.FolderType
import com.music.mp3.audio.musicplayer.R
import image.load

/**
 * host is read by the view holders and by SearchClickHandler to reach the fragment.
 */
class SearchAdapter(val host: SearchHost) : TrackSelectionAdapter<SearchData, RecyclerView.ViewHolder>(SearchDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder and item to the types that onCreateViewHolder and
        // getItemViewType pair with the same code; a mismatch would throw ClassCastException.
        when (holder.itemViewType) {
            0 -> {
                holder as TitleViewHolder
                val item = getItem(position) as SearchTitle

                holder.binding.tvTitle.text = holder.binding.root.context.getString(item.searchTab.titleRes)

                // View all is shown only for sections with showViewAll set, and visibility is
                // written only when it differs from the current value.
                if (item.showViewAll) {
                    if (holder.binding.actionText.visibility != View.VISIBLE) holder.binding.actionText.visibility = View.VISIBLE
                } else {
                    if (holder.binding.actionText.visibility != View.GONE) holder.binding.actionText.visibility = View.GONE
                }
            }

            1 -> {
                holder as SongViewHolder
                val item = getItem(position) as SongItem

                holder.bindSong(item.song)
            }

            2 -> {
                holder as PlaylistViewHolder
                val item = getItem(position) as PlaylistItem

                // count_songs is formatted with the number of songs in the playlist, and the whole
                // result is then lowercased.
                holder.binding.countText.text = holder.binding.root.context.getString(R.string.count_songs, item.playlist.songs.size)
                    .lowercase()
                (holder.binding.nameText as TextView).text = item.playlist.playlist.playlistName
            }

            3 -> {
                holder as FolderViewHolder
                val item = getItem(position) as FolderItem

                holder.binding.nameText.text = item.folder.name

                with(holder.binding.root) {
                    with(holder.binding.countText) {
                        // The format string is chosen by count: 0 uses R.string.empty, 1 uses
                        // count_song and any other value uses count_songs, so a count of 7 gives
                        // count_songs formatted with 7.
                        val c = item.folder.count
                        text = String.format(
                            when (c) {
                                0 -> context.getString(R.string.empty)
                                1 -> context.getString(R.string.count_song)
                                else -> context.getString(R.string.count_songs)
                            },
                            c
                        )

                        // The song count is shown only for folders of type NORMAL_FOLDER and
                        // hidden for every other folder type.
                        if (item.folder.folderType == FolderType.NORMAL_FOLDER) {
                            if (visibility != View.VISIBLE) visibility = View.VISIBLE
                        } else {
                            if (visibility != View.GONE) visibility = View.GONE
                        }
                    }
                }
            }

            4 -> {
                holder as AlbumViewHolder
                val item = getItem(position) as AlbumItem

                holder.binding.albumNameText.text = item.album.name
                holder.binding.artistText.text = item.album.albumArtist

                // Without album art the placeholder layout is shown and the image hidden; with a
                // URI the image is shown instead and loaded, falling back to ic_thumb_album.
                if (item.album.albumArtUri == null) {
                    if (holder.binding.thumbLayout.visibility != View.VISIBLE) holder.binding.thumbLayout.visibility = View.VISIBLE
                    if (holder.binding.thumbImage.visibility != View.GONE) holder.binding.thumbImage.visibility = View.GONE
                } else {
                    if (holder.binding.thumbLayout.visibility != View.GONE) holder.binding.thumbLayout.visibility = View.GONE
                    if (holder.binding.thumbImage.visibility != View.VISIBLE) holder.binding.thumbImage.visibility = View.VISIBLE
                    holder.binding.thumbImage.load(item.album.albumArtUri, R.drawable.ic_thumb_album)
                }
            }

            5 -> {
                holder as ArtistViewHolder
                val item = getItem(position) as ArtistItem

                holder.binding.titleText.text = item.artist.name

                holder.binding.artistImage.load(item.artist.artistUri, R.drawable.ic_artist_thumb)

                // The album count goes to the subtitle, and the song count goes to thumbLayout,
                // cast to a text view; that template is lowercased before it is formatted.
                holder.binding.subtitleText.text = holder.binding.root.context.getString(R.string.count_albums)
                    .format(item.artist.albumCount)

                (holder.binding.thumbLayout as AppCompatTextView).text = holder.binding.root.context.getString(R.string.count_songs)
                    .lowercase()
                    .format(item.artist.songCount)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the superclass handles the bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // With payloads, only PAYLOAD_UPDATE_SELECTED on a song row (view type 1) has an
            // effect: it rebinds the song, updating the title colour, divider and icon, and it
            // runs once for each matching payload; other payloads and row types are left as they
            // are.
            payloads.forEach { payload ->
                when (payload) {
                    "PAYLOAD_UPDATE_SELECTED" -> {
                        if (holder.itemViewType == 1) {
                            getItem(position) as SearchData?

                            holder as SongViewHolder
                            val item = getItem(position) as SongItem

                            holder.bindSong(item.song)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each SearchData subtype to the view type code the other two methods switch on: title 0,
     * song 1, playlist 2, folder 3, album 4, artist 5.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as SearchData

        return when (item) {
            is SearchTitle -> 0
            is SongItem -> 1
            is PlaylistItem -> 2
            is FolderItem -> 3
            is AlbumItem -> 4
            is ArtistItem -> 5
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                createTitleViewHolder(parent)
            }

            // Song and artist rows share ArtistCountBinding but use different inflate functions.
            1 -> {
                SongViewHolder(
                    this,
                    ArtistCountBinding.inflateSong(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            2 -> {
                PlaylistViewHolder(
                    this,
                    PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            // The folder row is bound by hand. Each child view is looked up in turn, and missingId
            // tracks the one being looked for, so the thrown NullPointerException names the first
            // view absent from item_folder_search.
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_folder_search, parent, false)
                // Id of the first child view that could not be found, for the error message
                var missingId = R.id.imvOption
                val imvOption = ViewBindings.findChildViewById<View>(view, R.id.imvOption) as AppCompatImageView?
                if (imvOption != null) {
                    missingId = R.id.imvThumb
                    val imvThumb = ViewBindings.findChildViewById<View>(view, R.id.imvThumb) as AppCompatImageView?
                    if (imvThumb != null) {
                        missingId = R.id.tvNameFolder
                        val tvNameFolder = ViewBindings.findChildViewById<View>(view, R.id.tvNameFolder) as AppCompatTextView?
                        if (tvNameFolder != null) {
                            missingId = R.id.tvSongCount
                            val tvSongCount = ViewBindings.findChildViewById<View>(view, R.id.tvSongCount) as AppCompatTextView?
                            if (tvSongCount != null) {
                                return FolderViewHolder(
                                    this,
                                    FolderItemBinding(view as ConstraintLayout, imvOption, imvThumb, tvNameFolder, tvSongCount, 1)
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                AlbumViewHolder(
                    this,
                    AlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            5 -> {
                ArtistViewHolder(
                    this,
                    ArtistCountBinding.inflateArtistCount(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            else -> {
                // Any code outside 0 to 5 gets a title row.
                createTitleViewHolder(parent)
            }
        }
    }

    /**
     * Inflates item_search_title without attaching it to parent, then looks up tvTitle and
     * tvViewAll in that order; if either is missing, it throws NullPointerException naming that
     * view's resource.
     */
    private fun createTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_title, parent, false)
        // Id of the first child view that could not be found, for the error message
        var missingId = R.id.tvTitle
        val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as AppCompatTextView?
        if (tvTitle != null) {
            missingId = R.id.tvViewAll
            val tvViewAll = ViewBindings.findChildViewById<View>(view, R.id.tvViewAll) as AppCompatTextView?
            if (tvViewAll != null) {
                return TitleViewHolder(this, TitleRowBinding(view as ConstraintLayout, tvTitle, tvViewAll, 1))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
