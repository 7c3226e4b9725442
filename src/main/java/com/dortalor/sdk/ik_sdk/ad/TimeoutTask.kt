package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Polls every 200 ms for up to 3 s until the SDK is ready, then hands the request to the base loader either way.
internal suspend fun timeoutTask(
    loadOnBase: (CoroutineScope, IKAdapterDto?, AdLoadListener?) -> Unit,
    scope: CoroutineScope,
    adapterDto: IKAdapterDto?,
    listener: AdLoadListener?
) {
    var waited = 0L
    while (waited < 3000) {
        if (AdManager.isInitialized) {
            loadOnBase(scope, adapterDto, listener)
            return
        }
        delay(200)
        waited += 200
    }
    // Reached after 15 checks (3000 / 200). The request is handed on even though the SDK never
    // reported ready.
    loadOnBase(scope, adapterDto, listener)
}
