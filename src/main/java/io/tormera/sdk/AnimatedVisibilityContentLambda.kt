package io.tormera.sdk

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

private class AnimatedVisibilityContentLambda(
    private val content: (AnimatedVisibilityScope, Composer, Int) -> Unit,
    private val changedFlags: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Moves the caller's flags for the content into its own parameter slot.
        val combined = (changedFlags shr 6 and 0x70) or 0x8
        // E.g. changedFlags 0x1C00 gives 0x70 or 0x8 = 0x78; the incoming changed value is
        // ignored.
        content.invoke(scope, composer, combined)
    }
}
