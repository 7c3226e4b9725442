/*
 * Content lambda that draws the cutout-aware close button inside the captured box scope, passing
 * showCloseButton and calling onCloseClick on tap.
 */
package io.tormera.sdk

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import core.AdComposables
import app.ads4.CutoutPadding

internal class PlaybackCompletionViewContentLambda(
    private val layoutScope: BoxScope,
    private val endScreenState: CutoutPadding,
    private val showCloseButton: Boolean,
    private val onCloseClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int,
    ) {
        // The captured mask is passed on with its lowest bit set; for example, 6 becomes 7.
        AdComposables.CutoutAwareCloseButton(
            layoutScope,
            endScreenState,
            showCloseButton,
            onCloseClick,
            composer,
            changedFlags or 1,
        )
    }
}
