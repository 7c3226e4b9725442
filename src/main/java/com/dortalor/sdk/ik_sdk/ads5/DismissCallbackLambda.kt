/*
 * Coroutine body that tells the captured listener the ad was dismissed. It does nothing when the
 * listener is null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import app.listener.InterstitialAdListener
import kotlinx.coroutines.CoroutineScope

class DismissCallbackLambda(
    private val listener: InterstitialAdListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onAdsDismiss()
    }
}
