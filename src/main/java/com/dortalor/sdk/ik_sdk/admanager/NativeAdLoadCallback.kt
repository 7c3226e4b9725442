/*
 * Bridges the native AdLoader's result to the loader-level AdLoadCallback through Ref holders
 * shared with AdManagerNativeLoader. On success it builds the loaded-ad wrapper with
 * createLoadedAd and stores it in loadedAdRef before reporting it. Both paths then clear
 * callbackRef, so only the first result reaches AdLoadCallback.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class NativeAdLoadCallback(
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val loader: AdManagerNativeLoader,
    private val adPriority: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>,
    private val scope: CoroutineScope,
    private val scriptName: String
) : AdLoadCallback2<Any?> {
    override fun onSuccess(ad: Any?) {
        // The cast expects the NativeAd passed in from forNativeAd, and any other type throws
        // ClassCastException.
        val nativeAd = ad as NativeAd
        loadedAdRef.element = loader.createLoadedAd(adPriority, nativeAd, adUnit)
        callbackRef.element?.onLoaded(loader, scope, loadedAdRef.element, scriptName)
        callbackRef.element = null
    }

    override fun onFailure(error: IKAdError) {
        callbackRef.element?.onFailed(loader, error, scriptName)
        callbackRef.element = null
    }
}
