/*
 * Preloads native ads from every configured adapter at once and reports a single outcome to
 * PreloadNativeAdListener. Each config entry goes to its network controller with a
 * LatchAdLoadListener that shares one CountDownLatch and one AtomicBoolean. Once the latch reaches
 * zero, the flag decides between calling onAdLoaded and launching PreloadBackupAdLambda as a
 * fallback.
 */
package com.dortalor.sdk.ik_sdk.preload

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.PreloadNativeAdListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class PreloadAdListLambda(
    private val placement: String,
    private val listener: PreloadNativeAdListener,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adList = NativeController.fetchAdapterConfig()

        if (adList.isNullOrEmpty()) {
            AdLogger.log("IKNativeController_") { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" }
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        // The latch count equals the number of entries, so each entry must count down exactly
        // once: skipped entries do it here, and the rest hand the latch to LatchAdLoadListener.
        // With three entries where one has an unsupported network, the latch starts at 3 and drops
        // to 2 before any load finishes.
        val latch = CountDownLatch(adList.size)
        val isAnyAdLoaded = AtomicBoolean(false)

        for (dto in adList) {
            val adNetwork = dto.adNetwork
            if (adNetwork != AdNetwork.AD_MOB.value
                && adNetwork != AdNetwork.AD_MAX.value
                && adNetwork != AdNetwork.AD_MANAGER.value
            ) {
                isAnyAdLoaded.set(false)
                latch.countDown()
                continue
            }

            val controller = when (dto.adNetwork) {
                AdNetwork.AD_MOB.value -> NativeController.adMobController
                AdNetwork.AD_MAX.value -> NativeController.maxController
                AdNetwork.AD_MANAGER.value -> NativeController.adManagerController
                else -> null
            }

            if (controller == null) {
                latch.countDown()
                continue
            }

            controller?.loadAd(
                scope,
                context,
                dto,
                LatchAdLoadListener(isAnyAdLoaded, latch)
            )
        }

        // Blocks until every network has reported its load result
        latch.await()

        // If no entry set the flag, the backup ad is tried in a new coroutine on the same scope,
        // so failure is not reported directly from here.
        if (isAnyAdLoaded.get()) {
            listener.onAdLoaded()
        } else {
            scope.launch(block = PreloadBackupAdLambda(listener))
        }
    }
}
