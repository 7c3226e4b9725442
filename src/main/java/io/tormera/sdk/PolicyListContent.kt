package io.tormera.sdk

import androidx.compose.runtime.Composer
import ui.CoroutineBuilders

/**
 * Restart lambda of PolicyText
 */
fun PolicyListContent(
    modifier: s0.h_2,
    onClick: (String) -> Unit,
    changed: Int
) = { internalComposer: Composer, _: Int ->
    val changedVar = changed or 1
    CoroutineBuilders.PolicyText(modifier, onClick, internalComposer, changedVar)
    Unit
}
