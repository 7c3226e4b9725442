/*
 * A one-argument list setup using every default of recycler's setupRecyclerView.
 */
package recyclerutils

import androidx.recyclerview.widget.RecyclerView
import recycler.setupRecyclerView as setupList

fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>) = setupList(adapter)
