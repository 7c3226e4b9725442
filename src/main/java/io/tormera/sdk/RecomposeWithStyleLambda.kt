/*
 * Calls AnimatedStateContainer again with the modifier, style, width, content and flag values
 * captured at construction, and ignores the changed value the composer supplies. The changed flags
 * gain bit 0x1, so a captured 4 is passed as 5, and the default flags pass through unchanged.
 */
package io.tormera.sdk

import app.ads4.CoroutineBuilders
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import v.z_2

private class RecomposeWithStyleLambda(
    private val modifier: Modifier,
    private val style: z_2,
    private val width: Int,
    private val content: (AnimatedVisibilityScope, Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the force bit so the call is recomposed.
        CoroutineBuilders.AnimatedStateContainer(
            modifier, style, width, content, composer, changedFlags or 0x1, defaultFlags
        )
    }
}
