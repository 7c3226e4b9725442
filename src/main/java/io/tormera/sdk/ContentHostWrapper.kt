package io.tormera.sdk

import androidx.compose.runtime.Composer
import ui.CoroutineBuilders
import app.ads4.CutoutPadding

/**
 * Restart lambda of DraggableAppSheetView
 */
internal fun ContentHostWrapper(
    modifier: CutoutPadding,
    onClose: () -> Unit,
    content: (Composer, Int) -> Unit,
    changed: Int
) = { internalComposer: Composer, _: Int ->
    val changedBitMask = changed or 1
    CoroutineBuilders.DraggableAppSheetView(
        modifier,
        onClose,
        content,
        internalComposer,
        changedBitMask
    )
}
