package app.util

import android.view.View
import click.setOnSafeClick

/** Runs [action] on a click, ignoring clicks that follow the last one within the safe interval. */
fun View.setViewAction(action: (View) -> Unit) = setOnSafeClick(action)
