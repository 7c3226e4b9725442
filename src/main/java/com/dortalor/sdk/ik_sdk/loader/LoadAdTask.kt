/*
 * Starts one ad load through AdLoader2: it marks the loader as loading, logs, then hands over a
 * LoadCallbackWrapper that clears the flag and forwards the result to whatever listener
 * callbackRef holds.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LoadAdTask(
    private val loader: AdLoader2,
    private val scope: CoroutineScope,
    private val context: Context,
    private val dto: IKAdapterDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>
) {
    suspend operator fun invoke() {
        loader.setLoading(true)
        loader.log("loadAd run")
        loader.loadAd(
            scope,
            context,
            dto,
            LoadCallbackWrapper(callbackRef, loader)
        )
    }
}
