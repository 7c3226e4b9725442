/*
 * Writes each reported Rect into the Compose state, replacing the previously stored bounds.
 */
package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.runtime.MutableState

class CutoutRectListener(private val boundsState: MutableState<Rect>) : (Rect) -> Unit { override fun invoke(p1: Rect) { boundsState.value = p1 } }
