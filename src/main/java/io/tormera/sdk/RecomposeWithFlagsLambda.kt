/*
 * Calls AnimatedVisibilityContainer again with the modifier, enabled flag, width, content and flag
 * values captured at construction, and ignores the changed value the composer supplies. The
 * changed flags gain bit 0x1, so a captured 6 is passed as 7, while the default flags go through
 * untouched.
 */
package io.tormera.sdk

import app.ads4.CoroutineBuilders
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class RecomposeWithFlagsLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val width: Int,
    private val content: (AnimatedVisibilityScope, Composer, Int) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the force bit so the call is recomposed.
        CoroutineBuilders.AnimatedVisibilityContainer(
            modifier, enabled, width, content, composer, changedFlags or 0x1, defaultFlags
        )
    }
}
