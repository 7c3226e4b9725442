package io.tormera.sdk

import androidx.compose.runtime.Composer
import ui.CoroutineBuilders

/**
 * Restart lambda of PrivacyPolicyAnimation
 */
fun PrivacyPolicyAnimationWrapper(
    changed: Int,
    onDismiss: () -> Unit,
    content: (String) -> Unit
) = { internalComposer: Composer, _: Int ->
    val c = changed or 1
    CoroutineBuilders.PrivacyPolicyAnimation(content, onDismiss, internalComposer, c)
}
