/*
 * Holds the suspended state of RemoteAdAssetLoader.loadSequentially between suspensions. Each
 * resumption stores the result, sets the resumption flag, and calls loadSequentially again with
 * this object as the continuation.
 */
package io.tormera.sdk

import core.RemoteAdAssetLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteAdAssetLoaderLoadSequentiallyContinuation(
    private val loader: RemoteAdAssetLoader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var stateFlags: Int = 0
    var currentLoader: RemoteAdAssetLoader? = null
    var loadedAssets: ArrayList<*>? = null
    var pendingAssets: ArrayList<*>? = null
    var resumeResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeResult = result
        // The sign bit marks this call as a resumption of the suspended load.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        // Passes null for both leading arguments; the loader gets this continuation in their
        // place.
        return loader.loadSequentially(null, null, this)
    }
}
