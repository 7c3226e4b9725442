/*
 * Click handler that routes a tap on a playlist row to the adapter's item or option callback,
 * chosen by action.
 */
package app.playlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaylistClickListener(
    val holder: PlaylistViewHolder,
    val adapter: PlaylistAdapter,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The position is read at click time because recycled holders change rows; when there is
        // no position, the tap is dropped.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val playlist = adapter.getItem(position)
            // 0 opens the playlist, any other value opens its options
            when (action) {
                0 -> adapter.onItemClick.invoke(playlist)
                else -> adapter.onOptionClick.invoke(playlist)
            }
        }
    }
}
