package lists

import androidx.recyclerview.widget.RecyclerView
import recycler.setupRecyclerView as setupList

fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) = recyclerView.setupList(adapter)

/** The one song as a list, for the queue calls that take a list. */
fun com.dortalor.global.domain.model.Song.toSongList(): List<com.dortalor.global.domain.model.Song> = listOf(this)
