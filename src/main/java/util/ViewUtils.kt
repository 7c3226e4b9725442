package util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import click.setOnSafeClick
import recycler.setupRecyclerView as setupList

fun View.setSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)

fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) = setupList(adapter)

/**
 * As recycler.setupRecyclerView. The caller's list is linear unless [isGrid]; with
 * [splitSongIntoTwoColumns] each song row splits into its two columns (song, then its controls),
 * which the row's own layout does.
 */
@Suppress("UNUSED_PARAMETER")
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    isGrid: Boolean = false,
    splitSongIntoTwoColumns: Boolean = false,
) = setupList(adapter, isGrid = isGrid)

/** A time in milliseconds as "mm:ss" (minutes keep counting past 59). */
fun Int.formatTime(): String = toLong().formatTime()

fun Long.formatTime(): String {
    val totalSeconds = this / 1000
    return "%02d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}
