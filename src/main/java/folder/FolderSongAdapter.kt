/*
 * Shows a mixed list of folders and songs in a RecyclerView, choosing one of two row layouts from
 * each item's isFolder flag. getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * on the codes: 0 (FOLDER_VIEW_TYPE) is a folder row and 1 is a song row. Folder rows report
 * clicks through onFolderClick.
 */
package folder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.player.settings.TrackSelectionAdapter
import binding.FolderItemBinding
import binding.ItemSongInternalStorageBinding
import extensions.setClickAction
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R

class FolderSongAdapter constructor( val onFolderClick: (FolderWithSongCount) -> Unit,  val onSongClick: (Song) -> Unit):
    TrackSelectionAdapter<FolderSongItem, RecyclerView.ViewHolder>(FolderSongDiffCallback.instance) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isFolder) {
            FolderViewHolder.FOLDER_VIEW_TYPE
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Song rows show only the title. The artist text and option icon are hidden, and
        // visibility is written only when it differs.
        if (holder.itemViewType == 1) {
            val song = (holder as FolderViewHolder2)
            val songItem = getItem(position).song
            song.binding.apply {
                nameText.text = songItem.title
                if (artistText.visibility != View.GONE) {
                    artistText.visibility = View.GONE
                }
                if (optionImage.visibility != View.GONE) {
                    optionImage.visibility = View.GONE
                }
            }
        }else{
            val folder = (holder as FolderViewHolder)
            val folderItem = getItem(position).folder
            folder.binding.apply {
                nameText.text = folderItem.name
                // The count picks the string resource: 0 gives R.string.empty, 1 gives count_item,
                // and a count of 3 gives count_items, after which format passes 3 into that
                // string.
                val songCount = root.context.getString(
                    when(folderItem.count){
                        0-> R.string.empty
                        1-> R.string.count_item
                        else -> R.string.count_items
                    })
                countText.text = songCount.format(folderItem.count)
                if (optionImage.visibility != View.GONE) {
                    optionImage.visibility = View.GONE
                }
                if (countText.visibility != View.VISIBLE) {
                    countText.visibility = View.VISIBLE
                }
                (thumbView as AppCompatImageView).setImageResource(R.drawable.ic_folder)

                // Ties the row's click to the folder bound here, so it reports this folderItem
                // directly instead of looking it up by position.
                root.setClickAction {
                  folder.adapter.onFolderClick(folderItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 builds a folder row, which matches the else branch in
        // onBindViewHolder.
        return if (viewType == 1) {
            val binding = ItemSongInternalStorageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FolderViewHolder2(this, binding)
        } else {
            val binding = FolderItemBinding.inflate(LayoutInflater.from(parent.context),parent)
            FolderViewHolder(this, binding)
        }
    }

}
