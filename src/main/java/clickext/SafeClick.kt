/*
 * Adds setOnSafeClickListener, which drops clicks within 500 ms of the last passed one.
 */
package clickext

import android.view.View
import click.setOnSafeClick

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)
