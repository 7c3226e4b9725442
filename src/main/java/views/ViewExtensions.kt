package views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import click.SafeClickListener
import recycler.setupRecyclerView as setupList

fun View.gone() {
    visibility = View.GONE
}

fun View.setGone() = gone()

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.setOnClick(action: (View) -> Unit) = onClick(action)

fun View.setOnSafeClickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = action))
}

fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>) = setupList(adapter)
