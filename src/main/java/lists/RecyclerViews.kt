package lists

import androidx.recyclerview.widget.RecyclerView
import recycler.setupRecyclerView as setupList

fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) = recyclerView.setupList(adapter)
