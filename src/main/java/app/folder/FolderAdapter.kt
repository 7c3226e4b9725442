/*
 * Shows a folder list in a RecyclerView where each FolderOption is either a folder row or a
 * scan-music row, chosen by its isFolder flag. getItemViewType turns that flag into a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. The three
 * callbacks are public so the holders and their click listeners can invoke them.
 */
package app.folder

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.player.settings.TrackSelectionAdapter
import binding.FolderItemBinding
import binding.TitleRowBinding
import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.R

class FolderAdapter(
    val onScanClick: () -> Unit,
    val onItemClick: ((FolderWithSongCount) -> Unit),
    val onOptionClick: ((FolderWithSongCount) -> Unit)
) :
    TrackSelectionAdapter<FolderOption, RecyclerView.ViewHolder>(FolderDiffCallback) {

    /**
     * View type 0 is a folder row and 1 is the scan row; these numbers must match the checks in
     * onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val folder = getItem(position)
        return if (folder.isFolder) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            val view = inflater.inflate(
                R.layout.item_scan_music,
                parent,
                false
            )
            // missingId tracks which lookup is in progress, so the exception below names the first
            // child view that was not found.
            var missingId = R.id.tvScanMusic
            val scanText = ViewBindings.findChildViewById<View>(view, R.id.tvScanMusic) as AppCompatTextView?
            if (scanText != null) {
                missingId = R.id.tvTitle
                val titleText = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as AppCompatTextView?
                if (titleText != null) {
                    val binding = TitleRowBinding(view as ConstraintLayout, scanText, titleText, 0)
                    return FolderViewHolder(this, binding)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
        // Any view type other than 1 gets a folder row.
        val binding = FolderItemBinding.inflate(inflater, parent)
        return FolderViewHolder2(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type decides the cast, which matches the holder created for that type;
        // only folder rows need item data.
        if (holder.itemViewType == 1) {
            (holder as FolderViewHolder).bind()
        } else {
            val folder = getItem(position)
            (holder as FolderViewHolder2).bind(folder.folder)
        }
    }
}
