/*
 * Subclasses the runtime's internal ContinuationImpl, which the suppressions make reachable, so
 * that the coroutine machinery calls invokeSuspend on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.ad

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the suspended state of [AdMaxLoader.loadCoreAd] and re-enters it on resume.
 */
internal class NativeLoadContinuationAlt(
    val loader: AdMaxLoader,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var owner: AdMaxLoader? = null
    var scope: CoroutineScope? = null
    var adUnit: IKAdUnitDto? = null
    var requestId: String? = null
    var callback: AdRequestCallback? = null
    var context: Context? = null
    var adUnitId: String? = null
    var retryCount: Int = 0
    var result: Any? = null
    var continuationFlags = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added; the existing bits remain, so for example 0x1 becomes
        // 0x80000001.
        this.continuationFlags = continuationFlags or Int.MIN_VALUE
        // The call passes placeholder nulls, 0 and false, with this continuation as its last
        // argument.
        return loader.loadCoreAd(null, null, null, null, 0, false, null, this)
    }
}
