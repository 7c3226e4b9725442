/*
 * Handles taps on a folder row. Type 0 navigates to the folder detail screen using only the
 * folder's name. Any other type opens the options bottom sheet with the whole FolderWithSongCount.
 */
package app.songsearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.domain.model.FolderWithSongCount

class FolderClickListener(private val holder: FolderViewHolder, private val adapter: SearchAdapter, private val type: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        val position = holder.bindingAdapterPosition
        // Clicks that arrive while the holder has no adapter position are dropped, so getItem is
        // never called with NO_POSITION.
        if (position != RecyclerView.NO_POSITION) {
            val host = adapter.host
            // Throws ClassCastException if the item at this position is not a FolderItem.
            val item = adapter.getItem(position) as FolderItem
            val folder: FolderWithSongCount = item.folder

            when (type) {
                0 -> host.fragment.navigationToDetailFolder(folder.name)
                else -> host.fragment.showFolderBottomSheet(folder)
            }
        }
    }
}
