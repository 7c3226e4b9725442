/*
 * Handles a click on an album row by turning the holder's current adapter position into an item,
 * then passes that item to onItemClick when kind is 0 and to onOptionClick otherwise.
 */
package app.album.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class AlbumItemClickListener(
    private val holder: AlbumViewHolder,
    private val adapter: AlbumAdapter,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val position = holder.bindingAdapterPosition
                // A holder that is detached or pending removal reports NO_POSITION (-1), so the
                // click is dropped instead of calling getItem with -1.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick(adapter.getItem(position))
                }
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onOptionClick(adapter.getItem(position))
                }
            }
        }
    }
}
