/*
 * Coroutine body that calls onAdsShowed on the captured listener, or does nothing when the
 * listener is null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import app.listener.InterstitialAdListener
import kotlinx.coroutines.CoroutineScope

class ShowedCallbackLambda(
    private val listener: InterstitialAdListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onAdsShowed()
    }
}
