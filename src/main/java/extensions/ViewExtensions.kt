/*
 * Short extension helpers for views. They show or hide a view, give several names to a plain click
 * listener, and give several names to a debounced listener built on the click package's
 * SafeClickListener. A RecyclerView setup call is forwarded to the recycler package.
 */
package extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import click.SafeClickListener
import recycler.setupRecyclerView as setupRecycler

/**
 * GONE removes the view from layout, so unlike INVISIBLE it takes no space.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

/** Runs [action] on every click. */
fun View.setOnClick(action: (View) -> Unit) {
    // Replaces any click listener the view already had, since a view holds only one.
    setOnClickListener { action(it) }
}

/**
 * Being infix, this allows writing view onClick { ... }.
 */
infix fun View.onClick(action: (View) -> Unit) = setOnClick(action)

fun View.click(action: (View) -> Unit) = setOnClick(action)

fun View.setClickAction(action: (View) -> Unit) = setOnClick(action)

fun View.setOnClickAction(action: (View) -> Unit) = setOnClick(action)

fun View.setClickListener(action: (View) -> Unit) = setOnClick(action)

/** Runs [action] on a click, ignoring clicks that follow the last one within the safe interval. */
fun View.setOnSafeClick(action: (View) -> Unit) {
    // Also replaces the previous listener, so mixing the plain and safe helpers on one view keeps
    // only the last.
    setOnClickListener(SafeClickListener(onSafeClick = action))
}

fun View.onSafeClick(action: (View) -> Unit) = setOnSafeClick(action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)

fun View.setSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)

fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnSafeClick(action)

fun View.bindClickListener(action: (View) -> Unit) = setOnSafeClick(action)

/**
 * Forwards the adapter and the layout manager, null when none is given, to the recycler package's
 * setup.
 */
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager? = null,
) = setupRecycler(adapter, layoutManager = layoutManager)
