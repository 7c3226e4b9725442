/*
 * A hand-written continuation with an empty coroutine context: resumeWith stores the success value
 * (null on failure) and sets the sign bit of label.
 */
package com.dortalor.sdk.ads

class AdLoadContinuation(private val loader: FullScreenAdShower) : kotlin.coroutines.Continuation<Any?> {
    override val context: kotlin.coroutines.CoroutineContext
        get() = kotlin.coroutines.EmptyCoroutineContext

    var result: Any? = null
    var label: Int = 0

    override fun resumeWith(result: kotlin.Result<Any?>) {
        this.result = result.getOrNull()
        this.label = this.label or Int.MIN_VALUE
    }
}
