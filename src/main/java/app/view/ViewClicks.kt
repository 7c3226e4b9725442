/*
 * setOnClick runs every tap, setOnSafeClick routes taps through SafeClickListener, and
 * setOnSafeClickListener delegates to setOnSafeClick.
 */
package app.view

import android.view.View
import click.SafeClickListener

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.setOnSafeClick(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = action))
}

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)
