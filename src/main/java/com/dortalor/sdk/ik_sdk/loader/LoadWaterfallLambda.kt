/*
 * Starts one ad load for an adapter in one of two ways. When enablePreload is true, the whole
 * adapter goes to the loader's preload, with the shared listener reference wrapped in
 * ForwardingAdListener. Otherwise one unit is chosen off the main thread and loaded through
 * loadNetwork, with a SingleShotAdListener. The listener lives in a Ref so that each path can
 * clear it after reporting.
 */
package com.dortalor.sdk.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class LoadWaterfallLambda(
    private val adapterDto: IKAdapterDto,
    private val loader: AdLoader2,
    private val scope: CoroutineScope,
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>,
    private val context: Context,
) {
    suspend fun loadWaterfall() {
        if (adapterDto.enablePreload == true) {
            loader.preload(scope, adapterDto, ForwardingAdListener(listenerRef))
        } else {
            val units = adapterDto.adData
            if (units.isNullOrEmpty()) {
                // With no units, it reports NO_SCREEN_ID_AD and clears the reference so nothing
                // reports again.
                listenerRef.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
                listenerRef.element = null
                return
            }
            loader.log("loadWFAd s=${units.size}")
            // Selection runs on Dispatchers.IO. If it yields null, no load starts and the listener
            // is left untouched.
            val dto = withContext(Dispatchers.IO) {
                PreloadAdSelector(adapterDto).select()
            }
            if (dto != null) {
                // The order defaults to 0. The screen is "load_" plus the network name, or
                // "load_unknown" when adNetwork is null.
                loader.loadNetwork(
                    scope = scope,
                    unit = dto,
                    order = adapterDto.showPriority ?: 0,
                    screen = ("load_" + (adapterDto.adNetwork ?: "unknown")),
                    listener = SingleShotAdListener(listenerRef),
                )
            }
        }
    }
}
