/*
 * Starts a preload for one adapter when its network is one of five known values and preloading is
 * enabled, using that network's loader from the cache manager. Each early return counts the latch
 * down itself, so a skipped adapter still counts toward the latch; otherwise ReadyLatchCallback
 * counts it down and sets ready on success. A semaphore permit is held while the loader's preload
 * call runs.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun adapterPreloadLambda(
    scope: CoroutineScope,
    dto: IKAdapterDto,
    preloader: AdCacheManager,
    latch: CountDownLatch,
    lock: Semaphore,
    ready: AtomicBoolean
) {
    val adNetwork = dto.adNetwork
    val isAdNetwork = adNetwork == AdNetwork.AD_MOB.value
            || adNetwork == AdNetwork.AD_MAX.value
            || adNetwork == AdNetwork.AD_MANAGER.value
            || adNetwork == AdNetwork.AD_IK.value
            || adNetwork == AdNetwork.AD_FAIR_BID.value
    if (!isAdNetwork) { latch.countDown(); return }
    // A null enablePreload counts as disabled.
    if (dto.enablePreload != true) { latch.countDown(); return }
    val loader = when (dto.adNetwork) {
        AdNetwork.AD_MOB.value -> preloader.adMobAd
        AdNetwork.AD_MAX.value -> preloader.maxAd
        AdNetwork.AD_MANAGER.value -> preloader.adManagerAd
        AdNetwork.AD_FAIR_BID.value -> preloader.fairBidAd
        AdNetwork.AD_IK.value -> preloader.placeholderAd
        else -> null
    }
    if (loader == null) { latch.countDown(); return }
    lock.acquire()
    try {
        loader.preload(scope, dto, ReadyLatchCallback(ready, latch))
    } finally {
        lock.release()
    }
}
