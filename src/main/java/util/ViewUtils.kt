package util

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.setOnSafeClick
import recycler.setupRecyclerView as setupList

fun View.setSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)

fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) = setupList(adapter)

/** As recycler.setupRecyclerView; [splitSongIntoTwoColumns] lays a list out in two columns. */
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    isGrid: Boolean = false,
    splitSongIntoTwoColumns: Boolean = false,
) = if (splitSongIntoTwoColumns && !isGrid) {
    setupList(adapter, layoutManager = GridLayoutManager(context, 2))
} else {
    setupList(adapter, isGrid = isGrid)
}

/** A time in milliseconds as "mm:ss" (minutes keep counting past 59). */
fun Int.formatTime(): String = toLong().formatTime()

fun Long.formatTime(): String {
    val totalSeconds = this / 1000
    return "%02d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}
