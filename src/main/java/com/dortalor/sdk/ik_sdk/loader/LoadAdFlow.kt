/*
 * Runs one ad-load attempt by starting a PreloadScan over the adapter configs on
 * Dispatchers.Default and, alongside it, registering a ReadyCallback with the cache manager. If
 * the scan reports a preload, the listener gets onAdLoaded. Otherwise the Boolean read back from
 * resultHolder decides between onAdLoaded and a NO_AD_FROM_SERVER failure.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import vm.r_2
import vm.s_2

internal class LoadAdFlow(
    private val preloader: AdCacheManager,
    private val scope: CoroutineScope,
    private val callback: AdLoadListener,
    private val iterator: Iterator<IKAdapterDto>
) {
    suspend operator fun invoke(receiverScope: CoroutineScope) {
        val hasPreloading = receiverScope.async(Dispatchers.Default) {
            PreloadScan(iterator, preloader, scope).invoke()
        }
        val resultHolder: r_2 = s_2()
        // Registered before the scan is awaited, so ReadyCallback can store its outcome in
        // resultHolder while the scan is still running.
        preloader.onReady(scope, ReadyCallback(resultHolder))

        if (hasPreloading.await()) {
            callback.onAdLoaded()
        } else {
            // No adapter preloaded an ad: wait for the ready signal instead.
            val success = (resultHolder as s_2).w() as Boolean
            if (success) {
                callback.onAdLoaded()
            } else {
                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            }
        }
    }
}
