/*
 * Wraps a click action in a SafeClickListener and sets it on the view.
 */
package app.click

import android.view.View
import click.SafeClickListener

fun View.setOnSafeClick(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = action))
}
