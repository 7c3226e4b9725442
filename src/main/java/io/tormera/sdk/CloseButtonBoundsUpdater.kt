/*
 * Callback that stores each Rect it receives into the shared bounds state, replacing the previous
 * value.
 */
package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.runtime.MutableState

class CloseButtonBoundsUpdater(
    private val boundsState: MutableState<Rect>
) : Function1<Rect, Unit> {
    override fun invoke(it: Rect) {
        boundsState.value = it
    }
}
