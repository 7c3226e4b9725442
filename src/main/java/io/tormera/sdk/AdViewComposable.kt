/*
 * Wraps a call to CoroutineBuilders.AdSurface as a composable lambda that holds the modifier, view
 * model and lifecycle event until Compose invokes it.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import core.CoroutineBuilders
import app.ads4.FullscreenAdViewModel

internal class AdViewComposable(private val modifier: Modifier, private val state: FullscreenAdViewModel, private val event: Lifecycle.Event, private val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored, and the stored flags are passed with bit 0 set, so
        // flags 4 become 5.
        CoroutineBuilders.AdSurface(modifier, state, event, composer, flags or 1)
    }
}
