/*
 * Holds the state of a suspended CollapsibleBannerLoader.loadCoreAd call so it can be resumed. The
 * L$ fields keep saved objects, including two AdManagerAdView slots, J$0 keeps a saved long, and
 * label keeps the resume point. invokeSuspend stores the result, flags resumption and re-enters
 * loadCoreAd with itself as continuation.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CoreAdLoadContinuation(val `this$0`: CollapsibleBannerLoader, continuation: ContinuationImpl) :
    ContinuationImpl(continuation) {
    var `L$0`: CollapsibleBannerLoader? = null
    var `L$1`: IKAdUnitDto? = null
    var `L$2`: IKSdkProdWidgetDetailDto? = null
    var `L$3`: String? = null
    var `L$4`: AdEventListener4? = null
    var `L$5`: String? = null
    var `L$6`: String? = null
    var `L$7`: AdManagerAdView? = null
    var `L$8`: AdManagerAdView? = null
    var `J$0`: Long = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this continuation as being resumed
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.loadCoreAd(
            null as IKAdUnitDto?,
            null as IKSdkProdWidgetDetailDto?,
            null as String?,
            null as AdEventListener4?,
            this as Continuation<AdManagerAdView?>
        )
    }
}
