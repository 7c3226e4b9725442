/*
 * Writes every Rect it receives into the given MutableState, replacing the previous bounds,
 * exactly as BoundsUpdater does.
 */
package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.runtime.MutableState

class LayoutBoundsUpdater(private val boundsState: MutableState<Rect>) : Function1<Rect, Unit> {
    override fun invoke(it: Rect) {
        boundsState.value = it
    }
}
