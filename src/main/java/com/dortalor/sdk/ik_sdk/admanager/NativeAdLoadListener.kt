/*
 * Receives the result of one AdManagerAdView load. A successful view is wrapped into a loaded ad
 * through the loader, and that ad or the error is handed to the AdLoadCallback held in
 * callbackRef. The shared refs let the caller read the built ad, and clearing the callback makes
 * later results reach nothing.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class NativeAdLoadListener(
    val adRef: Ref.ObjectRef<Any?>,
    val loader: AdManagerLoader,
    val adIndex: Int,
    val adUnit: IKAdUnitDto,
    val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    val scope: CoroutineScope,
    val screen: String
) : AdLoadCallback2<Any?> {

    override fun onSuccess(result: Any?) {
        // The result is cast to AdManagerAdView; any other type throws here before the callback
        // runs.
        adRef.element = loader.buildLoadedAd(adIndex, result as AdManagerAdView, adUnit)
        val callback = callbackRef.element
        if (callback != null) {
            callback.onLoaded(loader, scope, adRef.element as IKSdkBaseLoadedAd?, screen)
        }
        // The load result is delivered only once.
        callbackRef.element = null
    }

    override fun onFailure(error: IKAdError) {
        val callback = callbackRef.element
        if (callback != null) {
            callback.onFailed(loader, error, screen)
        }
        // The ref is cleared even when it was already null, so a failure after a success, or a
        // second failure, is dropped.
        callbackRef.element = null
    }
}
