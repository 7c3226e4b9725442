/*
 * Gives views a setOnSingleClickListener name for the click package's setOnSafeClick.
 */
package common

import android.view.View
import click.setOnSafeClick

fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnSafeClick(action)
