/*
 * Wraps a single View so it can be passed as a ViewReference.
 */
package ui

import android.view.View

class ViewWrapper constructor(
    val view: View
) : ViewReference
