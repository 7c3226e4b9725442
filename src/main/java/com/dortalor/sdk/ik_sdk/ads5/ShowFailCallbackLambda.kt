/*
 * Coroutine body that passes the captured IKAdError to the listener's onAdsShowFail. The scope is
 * unused, and a null listener makes it a no-op.
 */
package com.dortalor.sdk.ik_sdk.ads5

import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

class ShowFailCallbackLambda(
    private val listener: InterstitialAdListener?,
    private val error: IKAdError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onAdsShowFail(error)
    }
}
