/*
 * Stores the locals of AdLoader2.loadCoreAd while it is suspended, and the suppression lets the
 * class extend the library-internal ContinuationImpl. When resumed, invokeSuspend saves the
 * result, sets the top bit of label while the low bits keep the resume point, and calls loadCoreAd
 * again with null or zero arguments and itself, so loadCoreAd must take its state from these
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ik_sdk.ad

import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of AdLoader2.loadCoreAd between resumptions.
class LoaderContinuation(val outerLoader: com.dortalor.sdk.ik_sdk.ad.AdLoader2, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var loader: com.dortalor.sdk.ik_sdk.ad.AdLoader2? = null
    var androidContext: android.content.Context? = null
    var scope: Any? = null
    var adUnit: Any? = null
    var adUnitId: Any? = null
    var callback: AdRequestCallback? = null
    var retryCount: Int = 0
    var placement: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return outerLoader.loadCoreAd(null, null, null, null, 0, false, null, this)
    }
}
