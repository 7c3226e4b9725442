/*
 * Composable lambda that renders CoroutineBuilders.Controls with the stored view model and cutout
 * padding.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import core.CoroutineBuilders
import app.ads4.CutoutPadding
import app.ads4.FullscreenAdViewModel

internal class FadeContentComposable2(
    private val state: FullscreenAdViewModel,

    private val content: CutoutPadding,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of flags is set before passing them on; the changed argument is not used.
        CoroutineBuilders.Controls(state, content, composer, flags or 1)
    }
}
