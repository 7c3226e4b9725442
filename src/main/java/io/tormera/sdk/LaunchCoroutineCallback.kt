package io.tormera.sdk

import kotlinx.coroutines.CoroutineScope
import layout.ComposeSupport

/**
 * Lambda callback that launches the coroutine closing the privacy policy
 */
fun LaunchCoroutineCallback(
    state: v.z_2,
    callback: () -> Unit
) = {
    val scope = CoroutineScope(an.q_2.a)
    ComposeSupport.launch(scope, null, null, PrivacyPolicyCloseCoroutine(state, callback, null), 3)
}
