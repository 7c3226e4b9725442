/*
 * setDebounceListener goes through setOnSafeClick; setOnClick runs the action on each click.
 */
package app.extensions

import android.view.View
import click.setOnSafeClick

fun View.setDebounceListener(action: (View) -> Unit) = setOnSafeClick(action)

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
