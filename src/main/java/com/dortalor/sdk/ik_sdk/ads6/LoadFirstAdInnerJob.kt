package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

suspend fun loadFirstAdInnerJob(
    adapter: IKAdapterDto,
    scope: CoroutineScope,
    successCounter: AtomicInteger,
    failCounter: AtomicInteger,
) {
    AdBootstrapper.sendEvent("loadFirstAds") {
        "loadFirstAdInner process ${adapter.adNetwork}"
    }

    // Stays suspended until the listener reports loaded or failed. Networks other than these four
    // get no load call.
    suspendCancellableCoroutine<Unit> { continuation ->
        val adLoadListener = FirstAdLoadCallback(
            successCounter,
            continuation,
            adapter,
            failCounter
        )

        when (adapter.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                // Passes the caller's scope, not the coroutine suspended here.
                AdBootstrapper.adMobProvider.value._load(scope, adapter, adLoadListener)
            }
            AdNetwork.AD_MANAGER.value -> {
                AdBootstrapper.adFetcher.value._load(scope, adapter, adLoadListener)
            }
            AdNetwork.AD_IK.value -> {
                // With no IK loader, nothing is loaded and the listener is never called.
                AdBootstrapper.adIkLoader.value?._load(scope, adapter, adLoadListener)
            }
            AdNetwork.AD_MAX.value -> {
                AdBootstrapper.adMaxLoader.value?._load(scope, adapter, adLoadListener)
            }
        }
    }
}
