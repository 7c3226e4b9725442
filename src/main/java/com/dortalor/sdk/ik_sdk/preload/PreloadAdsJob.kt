/*
 * Starts a load for each adapter config from NativeController through its network's controller,
 * blocks on a latch until every adapter has reported, then notifies the listener of success or
 * launches a backup load whose result reaches the listener through PreloadBackupListener. A null
 * or empty config fails at once with NO_DATA_TO_LOAD_AD.
 */
package com.dortalor.sdk.ik_sdk.preload

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads.PreloadNativeFullScreenListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.preloadAdsJob(
    placement: String,
    listener: PreloadNativeFullScreenListener,
    context: Context
) {
    val adsArray = NativeController.fetchAdapterConfig()
    if (adsArray.isNullOrEmpty()) {
        AdLogger.log("IKNativeController_", { "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}" })
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }
    // Every adapter counts the latch down once, whatever its result
    val latch = CountDownLatch(adsArray.size)
    val loaded = AtomicBoolean(false)
    for (ad in adsArray) {
        val loader = when (ad.adNetwork) {
            AdNetwork.AD_MOB.value -> NativeController.adMobController
            // AD_MAX maps to no controller, so it only counts the latch down below.
            AdNetwork.AD_MAX.value -> null
            AdNetwork.AD_MANAGER.value -> NativeController.adManagerController
            else -> {
                // Unknown networks count down at once so the latch can still reach zero.
                loaded.set(false)
                latch.countDown()
                continue
            }
        }
        if (loader != null) {
            loader.loadAd(this, context, ad, LatchAdListener(loaded, latch))
        } else {
            latch.countDown()
        }
    }
    // Blocks the thread until every adapter has counted down; a loader that never calls back keeps
    // it waiting.
    latch.await()
    if (loaded.get()) {
        listener.onAdLoaded()
    } else {
        launch { NativeController.loadBackupAd(this, PreloadBackupListener(listener)) }
    }
}
