/*
 * Forwards a tap on a SongViewHolder to the adapter's callbacks: kind 0 calls onItemClick and any
 * other kind calls onOptionClick. The song is read at tap time from bindingAdapterPosition, and a
 * tap is dropped when that is NO_POSITION, such as while the row is being removed.
 */
package app.songlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.domain.model.Song

internal class SongClickListener(
    private val holder: SongViewHolder,
    private val adapter: SongAdapter,
    private val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.onItemClick(adapter.getItem(position) as Song)
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.onOptionClick(adapter.getItem(position) as Song)
            }
        }
    }
}
