/*
 * Keeps the state of one suspended CoreAdLoader.load call and re-enters that call when it resumes.
 * The fields hold the loader, ad unit, listener, views, timing and request data that load saves
 * here before it suspends. When invokeSuspend runs, it records the result, flags the label and
 * calls load again with null arguments, so load has to take its inputs from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdView
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of CoreAdLoader.load; extends the standard library's internal ContinuationImpl.
internal class AdLoadContinuation(
    val owner: CoreAdLoader,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var loader: CoreAdLoader? = null
    var adUnit: IKAdUnitDto? = null
    var prodWidgetDetail: IKSdkProdWidgetDetailDto? = null
    var adUnitId: String? = null
    var listener: AdEventListener? = null
    var tag: String? = null
    var requestId: String? = null
    var adView: AdView? = null
    var secondAdView: AdView? = null
    var startTime: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets the sign bit and keeps the lower bits of the resume point,
        // so label 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return CoreAdLoader.load(
            owner,
            null,
            null,
            null,
            null,
            this
        )
    }
}
