/*
 * Assigns the stored g_2 value to constraintLayoutInfo on each PlayingState it is invoked with.
 */
package io.tormera.sdk

import androidx.constraintlayout.compose.g_2
import layout.constraintLayoutInfo
import semantics.PlayingState

class SemanticsPropertyLambda(val value: g_2) : (PlayingState) -> Unit {
    override fun invoke(semantics: PlayingState) {
        semantics.constraintLayoutInfo = value
    }
}
