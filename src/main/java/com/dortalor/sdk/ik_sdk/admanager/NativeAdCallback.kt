/*
 * Turns a loader's raw result into a loaded-ad object and passes it, or a failure, to an
 * AdLoadCallback kept in a shared reference. The reference is cleared after the first outcome.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.LoadResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class NativeAdCallback(
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val loaderImp: AdManagerNativeLoader,
    private val key: Int,
    private val adUnit: IKAdUnitDto,
    private val callback: Ref.ObjectRef<AdLoadCallback?>,
    private val coroutineScope: CoroutineScope,
    private val screen: String,
) : LoadResultCallback {

    override fun onSuccess(result: Any) {
        // The cast expects a NativeAd; any other type throws ClassCastException before the
        // callback runs.
        val ad = result as NativeAd
        // The ad is stored in the shared adRef before onLoaded fires, so anyone reading that
        // reference already sees the new ad.
        adRef.element = loaderImp.createLoadedAd(key, ad, adUnit)
        callback.element?.onLoaded(loaderImp, coroutineScope, adRef.element, screen)
        callback.element = null
    }

    override fun onError(error: IKAdError) {
        callback.element?.onFailed(loaderImp, error, screen)
        callback.element = null
    }
}
