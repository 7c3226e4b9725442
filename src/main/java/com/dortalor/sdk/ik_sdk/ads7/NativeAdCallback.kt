/*
 * Receives the single native-ad result from loadCoreAd. On success it turns the ad into a loaded
 * ad for the AdLoadCallback held in callbackRef.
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

internal class NativeAdCallback(
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val owner: AdCoreLoader,
    private val cacheSize: Int,
    private val adUnitDto: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope,
    private val placement: String,
) : AdLoadCallback2<NativeAd> {

    override fun onSuccess(result: NativeAd) {
        // cacheSize is the loadAdSize that loadCoreAd passed in. The result is stored in the
        // shared ref so CoreNativeAdListener can route events to its listener.
        adRef.element = owner.createLoadedAd(cacheSize, result, adUnitDto)
        callbackRef.element?.onLoaded(owner, scope, adRef.element, placement)
        // Cleared after either outcome, so success or failure is reported at most once per
        // request.
        callbackRef.element = null
    }

    override fun onFailure(error: IKAdError) {
        callbackRef.element?.onFailed(owner, error, placement)
        callbackRef.element = null
    }
}
