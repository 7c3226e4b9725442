package io.tormera.sdk

import android.graphics.Rect
import androidx.compose.runtime.MutableState

/**
 * Stores the given rect in the state
 */
fun RectStateSetter(state: MutableState<Rect?>) = { rect: Rect -> state.value = rect }
