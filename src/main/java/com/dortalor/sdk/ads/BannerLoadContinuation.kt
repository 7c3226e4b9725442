/*
 * A hand-written continuation tied to the banner cache, with an empty context: resumeWith stores
 * the success value (null on failure) and sets the sign bit of label.
 */
package com.dortalor.sdk.ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class BannerLoadContinuation(
    private val loader: BannerAdCache
) : Continuation<Unit> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    var result: Any? = null
    var label: Int = 0

    override fun resumeWith(result: Result<Unit>) {
        this.result = result.getOrNull()
        this.label = this.label or Int.MIN_VALUE
    }
}
