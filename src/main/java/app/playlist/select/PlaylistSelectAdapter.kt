package app.playlist.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.n1_2
import androidx.recyclerview.widget.RecyclerView

import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.R

import app.player.settings.TrackSelectionAdapter

import binding.PlaylistItemBinding

class PlaylistSelectAdapter(
    val onItemClick: (PlaylistWithSongCount) -> Unit
) : TrackSelectionAdapter<PlaylistWithSongCount>(
    PlaylistDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_play_list_select, parent, false)
        // The id last tried is the one reported when a child view is missing
        var missingId = R.id.clThumb
        // Each child view is looked up in order, and missingId is set before each lookup so the
        // exception names the first absent view.
        val thumbLayout = n1_2.m(R.id.clThumb, view) as ConstraintLayout?
        if (thumbLayout != null) {
            missingId = R.id.imgSelect
            val selectImage = n1_2.m(R.id.imgSelect, view) as AppCompatImageView?
            if (selectImage != null) {
                missingId = R.id.imvThumb
                val thumbView = n1_2.m(R.id.imvThumb, view) as AppCompatImageView?
                if (thumbView != null) {
                    missingId = R.id.tvCountSongs
                    val countSongsText = n1_2.m(R.id.tvCountSongs, view) as AppCompatTextView?
                    if (countSongsText != null) {
                        missingId = R.id.tvNamePlayList
                        val namePlayListText = n1_2.m(R.id.tvNamePlayList, view) as AppCompatTextView?
                        if (namePlayListText != null) {
                            // The root view must itself be a ConstraintLayout, or this cast
                            // throws.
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
        // This is reached only when a lookup returned null, so a layout lacking any of the five
        // ids fails when the holder is created, not when it is bound.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        holder as PlaylistSelectViewHolder
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as PlaylistSelectViewHolder
        // An empty payload list means a full rebind, which is left to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the selection payload rebinds the row. Other payloads are ignored, and the row
            // keeps its old content for them.
            payloads.forEach { payload ->
                when (payload) {
                    "PAYLOAD_UPDATE_SELECTED" -> {
                        holder.bind(getItem(position))
                    }

                }
            }
        }
    }
}
