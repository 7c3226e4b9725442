package io.tormera.sdk

import androidx.compose.runtime.Composable
import app.ads4.AdRenderer
import app.ads4.CutoutPadding
import app.ads4.ShowState

@Composable
internal fun ContentComposableLambda(
    controller: AdRenderer,
    layoutHelper: CutoutPadding,
    onClick: () -> Unit,
    onChange: (ShowState) -> Unit
) {
    // Everything is delegated to showFullscreen. onClick and onChange pass through unchanged.
    controller.showFullscreen(layoutHelper, onClick, onChange)
}
