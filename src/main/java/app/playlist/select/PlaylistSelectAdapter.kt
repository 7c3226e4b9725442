/*
 * Builds and binds the rows of the playlist selection list. Each row's child views are looked up
 * by id, wrapped in a binding and handed to a view holder that reports taps through onItemClick.
 * The diff callback's selection payload lets a row be rebound on a partial update.
 */
package app.playlist.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.R

import app.player.settings.TrackSelectionAdapter

import binding.PlaylistItemBinding

class PlaylistSelectAdapter(
    val onItemClick: (PlaylistWithSongCount) -> Unit
) : TrackSelectionAdapter<PlaylistWithSongCount, RecyclerView.ViewHolder>(
    PlaylistDiffCallback
) {

    /**
     * Looks up each required child in a fixed order and builds the binding only when all five are
     * found; otherwise it fails with the id of the first one missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_play_list_select, parent, false)
        // The id last tried is the one reported when a child view is missing
        var missingId = R.id.clThumb
        val thumbLayout = ViewBindings.findChildViewById<View>(view, R.id.clThumb) as ConstraintLayout?
        if (thumbLayout != null) {
            missingId = R.id.imgSelect
            val selectImage = ViewBindings.findChildViewById<View>(view, R.id.imgSelect) as AppCompatImageView?
            if (selectImage != null) {
                missingId = R.id.imvThumb
                val thumbView = ViewBindings.findChildViewById<View>(view, R.id.imvThumb) as AppCompatImageView?
                if (thumbView != null) {
                    missingId = R.id.tvCountSongs
                    val countSongsText = ViewBindings.findChildViewById<View>(view, R.id.tvCountSongs) as AppCompatTextView?
                    if (countSongsText != null) {
                        missingId = R.id.tvNamePlayList
                        val namePlayListText = ViewBindings.findChildViewById<View>(view, R.id.tvNamePlayList) as AppCompatTextView?
                        if (namePlayListText != null) {
                            // The inflated root is cast to ConstraintLayout, so a layout with a
                            // different root type throws ClassCastException here.
                            val binding = PlaylistItemBinding(
                                view as ConstraintLayout,
                                thumbLayout,
                                selectImage,
                                thumbView,
                                countSongsText,
                                namePlayListText
                            )
                            return PlaylistSelectViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        // For example, if clThumb and imgSelect are found but imvThumb is not, missingId is
        // imvThumb and its resource name is in the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Full bind: every cast assumes the holder came from onCreateViewHolder above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PlaylistSelectViewHolder
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as PlaylistSelectViewHolder
        // An empty payload list means RecyclerView asks for a full rebind, so it is passed to the
        // superclass handling.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Several payloads can arrive together; each selection payload rebinds the row, and
            // any other value is ignored.
            payloads.forEach { payload ->
                when (payload) {
                    "PAYLOAD_UPDATE_SELECTED" -> {
                        // bind rewrites the texts as well as the selection state, not only the
                        // flag.
                        holder.bind(getItem(position))
                    }

                }
            }
        }
    }
}
