/*
 * Diffs Song lists for SongAdapter: rows are the same item when their ids match, and unchanged
 * when the Song objects are equal.
 */
package app.songlist

import androidx.recyclerview.widget.DiffUtil
import com.dortalor.global.domain.model.Song

object SongDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ) = oldItem as Song == newItem as Song

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ) = (oldItem as Song).id == (newItem as Song).id
}
