package io.tormera.sdk

import layout.ComposeSupport
import ui.CoroutineBuilders

/**
 * Lambda callback that launches the coroutine closing the privacy policy
 */
fun LaunchCoroutineCallback(
    state: v.z_2,
    callback: () -> Unit
) = {
    val scope = CoroutineBuilders.createScope(an.q_2.a)
    ComposeSupport.launch(scope, null, null, PrivacyPolicyCloseCoroutine(state, callback, null), 3)
}
