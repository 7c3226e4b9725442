/*
 * Turns the outcome of a native ad load into the SDK's loaded-ad form and reports it to the
 * AdLoadCallback held in loadedRef. On success, loader.createLoadedAd wraps the NativeAd with the
 * position and ad unit. The wrapped ad is stored in callbackRef and then passed to onLoaded with
 * the scope and tag. On failure the error goes to onFailed. Either way loadedRef is cleared
 * afterwards, so its callback hears at most once.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class NativeAdLoadCallback(
    val callbackRef: Ref.ObjectRef<Any?>,
    val loader: AdCoreLoader,
    val position: Int,
    val adUnitDto: IKAdUnitDto,
    val loadedRef: Ref.ObjectRef<Any?>,
    val scope: CoroutineScope,
    val tag: String
) : AdLoadCallback2<Any> {

    override fun onSuccess(result: Any) {
        // Throws ClassCastException if the result is not a NativeAd, and then nothing is reported.
        val nativeAd = result as NativeAd
        val loadedAd = loader.createLoadedAd(
            position,
            nativeAd,
            adUnitDto
        )
        // Stored before the callback check, so the wrapped ad stays in callbackRef even when no
        // AdLoadCallback is set.
        callbackRef.element = loadedAd
        val adLoadCallback = loadedRef.element as AdLoadCallback?
        if (adLoadCallback != null) {
            adLoadCallback.onLoaded(
                loader,
                scope,
                callbackRef.element as IKSdkBaseLoadedAd?,
                tag
            )
        }
        // Cleared even when it was already null.
        loadedRef.element = null
    }

    override fun onFailure(error: IKAdError) {
        (loadedRef.element as AdLoadCallback?)?.onFailed(
            loader,
            error,
            tag
        )
        // Clearing here stops a later success from also calling onLoaded.
        loadedRef.element = null
    }
}
