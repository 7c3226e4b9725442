package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.runtime.MutableState

/**
 * Stores the given bounds in the state
 */
fun BoundsStateSetter(state: MutableState<Rect?>) = { rect: Rect -> state.value = rect }
