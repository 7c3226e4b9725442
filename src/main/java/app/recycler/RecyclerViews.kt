/*
 * Gives any RecyclerView a one-call setup from an adapter.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import recycler.setupRecyclerView

/**
 * Returns whatever setupRecyclerView returns for this view and adapter.
 */
fun RecyclerView.setupWithAdapter(adapter: RecyclerView.Adapter<*>) = setupRecyclerView(adapter)
