package recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list its layout manager ([layoutManager], else a two-column grid when [isGrid], else a
 * vertical list), its fixed-size flag and view cache, then [adapter].
 */
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    isGrid: Boolean = false,
    hasFixedSize: Boolean = true,
    itemViewCacheSize: Int = 0,
    layoutManager: RecyclerView.LayoutManager? = null,
) {
    this.layoutManager = layoutManager
        ?: if (isGrid) GridLayoutManager(context, 2) else LinearLayoutManager(context)
    setHasFixedSize(hasFixedSize)
    if (itemViewCacheSize > 0) setItemViewCacheSize(itemViewCacheSize)
    this.adapter = adapter
}

fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) = setupRecyclerView(adapter)

/**
 * A vertical list for [adapter]. [isBannerEnable] and [isShowBackGround] are the screen's own
 * concerns (its banner slot and background); the list itself is set up the same way.
 */
@Suppress("UNUSED_PARAMETER")
fun RecyclerView.setupWithAdapter(
    adapter: RecyclerView.Adapter<*>,
    isBannerEnable: Boolean = false,
    isShowBackGround: Boolean = false,
) = setupRecyclerView(adapter)
