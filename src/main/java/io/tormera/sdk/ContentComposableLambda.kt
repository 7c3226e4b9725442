package io.tormera.sdk

import androidx.compose.runtime.Composable
import app.ads4.AdRenderer
import app.ads4.CutoutPadding

@Composable
internal fun ContentComposableLambda(
    appSheet: AdRenderer,
    fullscreenUIManager: CutoutPadding,
    backPressedDispatcher: () -> Unit,
    onReturned: (Any?) -> Unit
) {
    // Everything is delegated to showFullscreen. The click and return callbacks pass through unchanged.
    appSheet.showFullscreen(fullscreenUIManager, backPressedDispatcher, onReturned)
}
