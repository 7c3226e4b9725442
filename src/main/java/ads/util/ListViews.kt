package ads.util

import androidx.recyclerview.widget.RecyclerView
import recycler.setupRecyclerView as setupRecycler
import util.formatTime as formatMillis

fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>) = setupRecycler(adapter)

/** [recyclerView] with [adapter]; [optimizePerformance] keeps a larger cache of off-screen rows. */
fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, optimizePerformance: Boolean = false) =
    recyclerView.setupRecycler(adapter, itemViewCacheSize = if (optimizePerformance) 20 else 0)

fun RecyclerView.attachAdapter(adapter: RecyclerView.Adapter<*>) = setupRecycler(adapter)

/** A vertical list; [scrollAnim] false drops the change animations, [dividerEnabled] adds item dividers. */
fun RecyclerView.setupList(adapter: RecyclerView.Adapter<*>, scrollAnim: Boolean = true, dividerEnabled: Boolean = true) {
    setupRecycler(adapter)
    if (!scrollAnim) itemAnimator = null
    if (dividerEnabled) {
        addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
    }
}

fun Int.formatTime(): String = formatMillis()
