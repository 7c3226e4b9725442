package io.tormera.sdk

import androidx.compose.runtime.Composable
import androidx.compose.foundation.ExperimentalFoundationApi
import app.ads4.WebViewAdRenderer
import app.ads4.CutoutPadding

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ContentComposableLambda(
    appSheet: WebViewAdRenderer,
    fullscreenUIManager: CutoutPadding,
    backPressedDispatcher: () -> Unit,
    onReturned: (Any?) -> Unit
) {
    // Everything is delegated to showFullscreen. The click and return callbacks pass through unchanged.
    appSheet.showFullscreen(fullscreenUIManager, backPressedDispatcher, onReturned)
}
