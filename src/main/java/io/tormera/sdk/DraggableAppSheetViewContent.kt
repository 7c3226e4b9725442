package io.tormera.sdk

import androidx.compose.runtime.Composer
import ui.CoroutineBuilders
import app.ads4.CutoutPadding

/**
 * Restart lambda of ContentHost
 */
internal fun DraggableAppSheetViewContent(
    sheetState: z.i_2,
    modifier: CutoutPadding,
    visibilityThreshold: Boolean,
    onClose: () -> Unit,
    changed: Int
) = { internalComposer: Composer, _: Int ->
    CoroutineBuilders.ContentHost(
        sheetState,
        modifier,
        visibilityThreshold,
        onClose,
        internalComposer,
        changed or 1
    )
}
