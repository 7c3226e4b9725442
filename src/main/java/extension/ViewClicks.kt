/*
 * Gives views two more names for the click package's setOnSafeClick.
 */
package extension

import android.view.View
import click.setOnSafeClick

fun View.setOnDebouncedClick(action: (View) -> Unit) = setOnSafeClick(action)

fun View.setSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)
