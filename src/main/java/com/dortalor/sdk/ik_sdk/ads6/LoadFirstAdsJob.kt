package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadFirstAdsJob(
    adapters: List<IKAdapterDto>,
    callback: AdLoadListener,
) {
    // Dùng AtomicInteger thay vì biến thường để tránh race condition
    val successCounter = AtomicInteger(0)
    val failCounter = AtomicInteger(0)

    // Chạy tất cả load cùng lúc
    val deferreds = adapters.map { adapter ->
        async {
            // Loads run under the outer scope, so they share its cancellation.
            loadFirstAdInnerJob(
                adapter,
                this@loadFirstAdsJob,
                successCounter,
                failCounter
            )
        }
    }
    // Waits for every adapter, even after one has already loaded.
    deferreds.awaitAll()

    // Xử lý kết quả sau khi tất cả hoàn thành
    if (successCounter.get() > 0) {
        callback.onAdLoaded()
        AdBootstrapper.sendEvent("loadFirstAds") { "loadFirstAdInner loaded" }
    } else {
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdBootstrapper.sendEvent("loadFirstAds") { "loadFirstAdInner loadFail" }
    }
}
