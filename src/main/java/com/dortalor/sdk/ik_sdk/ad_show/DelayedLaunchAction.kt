/*
 * Defers one ad load through FairBidAdapter, handing on the scope, adapter data and listener it
 * was built with unchanged.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.interstitial.SdkInitializer
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits before loading; if the loader is not ready yet, waits a little longer.
internal class DelayedLaunchAction(
    private val launcher: FairBidAdapter,
    private val scope: CoroutineScope,
    private val adapterDto: IKAdapterDto,
    private val callback: AdLoadListener
) {
    suspend operator fun invoke() {
        delay(2_000L)
        if (SdkInitializer.initialized) {
            launcher.loadAd(scope, adapterDto, callback)
            return
        } else {
            delay(1_200L)
        }
        // Reached only when SdkInitializer was not initialized, 3,200 ms after the call; the flag
        // is not checked again, so the load runs regardless.
        launcher.loadAd(scope, adapterDto, callback)
    }
}
