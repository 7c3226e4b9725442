package app.songlist

import androidx.recyclerview.widget.u_2
import com.dortalor.global.domain.model.Song

object SongDiffCallback : u_2() {
    override fun a(
        oldItem: Any?,
        newItem: Any?,
    ) = oldItem as Song == newItem as Song

    /**
     * Only id is compared, so songs that differ in other fields still return true.
     */
    override fun b(
        oldItem: Any?,
        newItem: Any?,
    ) = (oldItem as Song).id == (newItem as Song).id
}
