/*
 * Composable content lambda that redraws the playback completion view by passing every captured
 * value, in order, to AdComposables.PlaybackCompletionView along with the composer it receives.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import core.AdComposables
import app.ads4.AppSheetDisplayController
import app.ads4.CutoutPadding
import app.ads4.StoreProductInfo

internal class PlaybackCompletionOverlayLambda(
    private val playerState: CutoutPadding,
    private val endScreenData: StoreProductInfo,
    private val endScreenFactory: AppSheetDisplayController?,
    private val showCloseButton: Boolean,
    private val showClaimButton: Boolean,
    private val enableInput: Boolean,
    private val onCloseClick: () -> Unit,
    private val onClaimClick: () -> Unit,
    private val onInstallClick: () -> Unit,
    private val isFullscreen: Boolean,
    private val onEndScreenClose: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int,
    ) {
        // Only the first changed mask is altered, with its lowest bit set; for example, 0x10
        // becomes 0x11, and changedFlags2 passes through untouched. endScreenFactory may be null
        // here, unlike in PlaybackCompletionContentLambda, which casts its controller.
        AdComposables.PlaybackCompletionView(
            playerState,
            endScreenData,
            endScreenFactory,
            showCloseButton,
            showClaimButton,
            enableInput,
            onCloseClick,
            onClaimClick,
            onInstallClick,
            isFullscreen,
            onEndScreenClose,
            composer,
            changedFlags or 1,
            changedFlags2,
        )
    }
}
