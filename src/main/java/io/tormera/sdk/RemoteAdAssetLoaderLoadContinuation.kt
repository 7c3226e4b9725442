/*
 * Holds the suspended state of RemoteAdAssetLoader.load between suspensions. When resumed, it
 * stores the result, sets the resumption flag, and calls load again with this object as the
 * continuation.
 */
package io.tormera.sdk

import core.RemoteAdAssetLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteAdAssetLoaderLoadContinuation(
    private val loader: RemoteAdAssetLoader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var stateFlags: Int = 0
    var savedState: Any? = null
    var resumeResult: Any? = null
    var assets: List<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeResult = result
        // The sign bit marks this call as a resumption of the suspended load.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        // Passes null as the first argument; the loader gets this continuation in its place.
        return loader.load(null, this)
    }
}
