/*
 * Sets up a list where only the fixed-size flag can be chosen.
 */
package recyclerext

import androidx.recyclerview.widget.RecyclerView
import recycler.setupRecyclerView as setupList

/**
 * Other options keep their defaults: a vertical list and no extra view cache.
 */
fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>, withFixedSize: Boolean = true) =
    setupList(adapter, hasFixedSize = withFixedSize)
