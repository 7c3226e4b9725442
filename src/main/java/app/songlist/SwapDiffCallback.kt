/*
 * Diffs Song lists for SwapAdapter, using Song equality to decide whether contents are unchanged.
 */
package app.songlist

import androidx.recyclerview.widget.DiffUtil
import com.dortalor.global.domain.model.Song

object SwapDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ) = oldItem as Song == newItem as Song

    /**
     * Identity also needs matching isSelected and isPlaying, so DiffUtil treats a song whose flag
     * changed as removed and inserted rather than changed.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ) = (oldItem as Song).id == (newItem as Song).id
            && oldItem.isSelected == newItem.isSelected
            && oldItem.isPlaying == newItem.isPlaying
}
