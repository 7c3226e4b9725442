/*
 * Starts one adapter's ad load on the loader for its network and suspends the caller until that
 * load reports back. The outcome is recorded in the success and fail counters that sibling calls
 * also use.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * The counters are shared across parallel calls, so they are only changed through atomic
 * increments. The scope is passed to the loader to run its load work, not used to suspend here.
 */
suspend fun loadFirstAdInnerJob(
    adapter: IKAdapterDto,
    scope: CoroutineScope,
    successCounter: AtomicInteger,
    failCounter: AtomicInteger,
) {
    AdBootstrapper.sendEvent("loadFirstAds") {
        "loadFirstAdInner process ${adapter.adNetwork}"
    }

    // Stays suspended until the listener reports loaded or failed. Networks other than these four,
    // or with no loader set up, get no load call and resume at once.
    suspendCancellableCoroutine<Unit> { continuation ->
        val adLoadListener = FirstAdLoadCallback(
            successCounter,
            continuation,
            adapter,
            failCounter
        )

        when (adapter.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                AdBootstrapper.adMobProvider.value._load(scope, adapter, adLoadListener)
            }
            AdNetwork.AD_MANAGER.value -> {
                AdBootstrapper.adFetcher.value._load(scope, adapter, adLoadListener)
            }
            AdNetwork.AD_IK.value -> {
                val ikLoader = AdBootstrapper.adIkLoader.value
                // With no IK loader the coroutine resumes without touching either counter, so this
                // adapter counts as neither loaded nor failed.
                if (ikLoader != null) ikLoader._load(scope, adapter, adLoadListener) else continuation.resume(Unit)
            }
            AdNetwork.AD_MAX.value -> {
                val maxLoader = AdBootstrapper.adMaxLoader.value
                if (maxLoader != null) maxLoader._load(scope, adapter, adLoadListener) else continuation.resume(Unit)
            }
            else -> continuation.resume(Unit)
        }
    }
}
