/*
 * Forwards taps from a ConstraintViewHolder to SwapAdapter: kind 0 calls onOptionClick and any
 * other kind calls onItemClick, the reverse of SongClickListener. The song is looked up at tap
 * time, and a tap with NO_POSITION is ignored.
 */
package app.songlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.domain.model.Song

internal class SwapClickListener(
    private val holder: ConstraintViewHolder,
    private val adapter: SwapAdapter,
    private val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.onOptionClick(adapter.getItem(position) as Song)
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.onItemClick(adapter.getItem(position) as Song)
            }
        }
    }
}
