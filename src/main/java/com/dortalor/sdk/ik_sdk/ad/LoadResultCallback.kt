/*
 * Passes a native MAX load result back to the controller's caller. On success, outer.buildLoadedAd
 * turns the result into a loaded ad, which goes to onLoaded along with the scope and placement; on
 * failure, the error goes to onFailed. Both Ref holders are shared with the code that created this
 * callback, so that code can read what is written here.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.preload.NativeAdController
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadResultCallback(
    private val resultRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val outer: NativeAdController,
    private val flags: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope,
    private val placement: String
) : AdLoadCallback2<NativeMaxAdHolder> {
    override fun onSuccess(result: NativeMaxAdHolder) {
        // resultRef is written before callbackRef is checked, so the built ad is kept even when no
        // outer callback is set.
        resultRef.element =
            outer.buildLoadedAd(flags, result, adUnit)
        callbackRef.element?.onLoaded(
            outer,
            scope,
            resultRef.element,
            placement
        )
        // After clearing, any further onSuccess or onFailure calls reach no outer callback unless
        // the shared ref is set again.
        callbackRef.element = null
    }

    override fun onFailure(error: IKAdError) {
        callbackRef.element?.onFailed(outer, error, placement)
        callbackRef.element = null
    }
}
