/*
 * Writes each reported Rect into a Compose state, so code reading that state recomposes with the
 * new bounds.
 */
package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.runtime.MutableState

class BoundsUpdater(private val boundsState: MutableState<Rect>) : Function1<Rect, Unit> {
    override fun invoke(it: Rect) { boundsState.value = it }
}
