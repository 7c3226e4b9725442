/*
 * Two click handlers for an artist row, written as (View) -> Unit objects; each reads the holder's
 * adapter position at click time and passes that item to the adapter's matching callback.
 */
package app.artist

import android.view.View

internal class ArtistClickListener(private val viewHolder: ArtistViewHolder, private val adapter: ArtistAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        val pos = viewHolder.bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION, meaning the holder no longer maps to an item, so the
        // click is dropped rather than calling getItem with an invalid index.
        if (pos != -1) {
            adapter.onItemClick(adapter.getItem(pos))
        }
    }
}

internal class ArtistOptionClickListener(private val viewHolder: ArtistViewHolder, private val adapter: ArtistAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        val pos = viewHolder.bindingAdapterPosition
        if (pos != -1) {
            adapter.onOptionClick(adapter.getItem(pos))
        }
    }
}
