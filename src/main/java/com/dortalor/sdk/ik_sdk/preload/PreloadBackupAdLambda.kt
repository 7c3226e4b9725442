/*
 * Coroutine block that loads the backup ad on NativeController's own scope, not on the scope it is
 * invoked with, and reports the result through PreloadAdListener.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.sdk.ik_sdk.ads.PreloadNativeAdListener
import kotlinx.coroutines.CoroutineScope

internal class PreloadBackupAdLambda(
    private val listener: PreloadNativeAdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NativeController.loadBackupAd(NativeController.scope, PreloadAdListener(listener))
    }
}
