/*
 * Wraps a call to CoroutineBuilders.FullscreenAd as a composable lambda that holds the modifier,
 * view model and both flag values.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import core.CoroutineBuilders
import app.ads4.FullscreenAdViewModel

internal class AdViewComposable2(
    private val modifier: Modifier,
    private val state: FullscreenAdViewModel,

    private val flags: Int,
    private val secondaryFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only flags gets bit 0 set, while secondaryFlags is passed unchanged; the changed value
        // given at invocation is unused.
        CoroutineBuilders.FullscreenAd(modifier, state, composer, flags or 1, secondaryFlags)
    }
}
