package viewext

import android.view.View
import android.view.ViewGroup
import click.SafeClickListener

fun View.setSafeClickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = action))
}

fun View.onSafeClick(action: (View) -> Unit) = setSafeClickListener(action)

/** Takes the view out of the parent that holds it, if any, so it can be added elsewhere. */
fun View.removeParent() {
    (parent as? ViewGroup)?.removeView(this)
}
