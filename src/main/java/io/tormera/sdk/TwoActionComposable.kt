/*
 * Recomposition callback for TwoActionButtons. It keeps both click handlers and the captured
 * flags, and passes the flags with bit 1 set instead of the incoming changed value.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import core.TwoActionButtons

private class TwoActionComposable(
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val changedFlags: Int,
) : (
    Composer,
    Int,
) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TwoActionButtons(
            onFirst = onFirst,
            onSecond = onSecond,
            composer = composer,
            changed = changedFlags or 1,
        )
    }
}
