/*
 * Handles a click on a folder row: kind 0 is for the row itself, and any other kind is for its
 * option button.
 */
package app.folder

import android.view.View

internal class FolderItemClickListener(
    val holder: FolderViewHolder2,
    val adapter: FolderAdapter,
    val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The position is read at click time; -1 means the holder no longer maps to an adapter
        // item, so the click is ignored.
        val pos = holder.bindingAdapterPosition
        if (pos == -1) return
        val folder = adapter.getItem(pos).folder
        when (kind) {
            0 -> adapter.onItemClick(folder)
            else -> adapter.onOptionClick(folder)
        }
    }
}
