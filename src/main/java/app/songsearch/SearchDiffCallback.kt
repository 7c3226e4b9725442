/*
 * Tells RecyclerView's DiffUtil how search rows match. Songs match by id and other rows by
 * equality. A song whose only change is its selected flag gets a payload, so binding can update
 * just the selection.
 */
package app.songsearch

import androidx.recyclerview.widget.DiffUtil

object SearchDiffCallback : DiffUtil.ItemCallback<SearchData>() {

    override fun areContentsTheSame(
        oldItem: SearchData,
        newItem: SearchData
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: SearchData,
        newItem: SearchData
    ): Boolean {
        return if (oldItem is SongItem && newItem is SongItem) {
            // Khi dùng payload, chỉ cần check ID, ko check status selected ở đây nữa
            oldItem.song.id == newItem.song.id
        } else {
            // Non-song rows match only when fully equal, so any change counts as a new item.
            oldItem == newItem
        }
    }

    override fun getChangePayload(
        oldItem: SearchData,
        newItem: SearchData
    ): Any? {
        if (oldItem is SongItem && newItem is SongItem) {
            // Example: same id, isSelected false to true, gives the payload; any other change
            // returns null and the row is fully rebound.
            if (oldItem.song.isSelected != newItem.song.isSelected) {
                return "PAYLOAD_UPDATE_SELECTED"
            }
        }
        return null
    }
}
