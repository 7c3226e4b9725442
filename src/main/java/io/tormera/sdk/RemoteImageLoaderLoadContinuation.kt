/*
 * Continuation object for AssetLoader.load that keeps the suspended call's fields. When resumed,
 * it stores the result, sets the sign bit of resumeLabel and calls load again with itself.
 */
package io.tormera.sdk

import app.ads4.AssetLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteImageLoaderLoadContinuation(
    val argument: AssetLoader,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var imageUrl: String? = null
    var rawResult: Any? = null
    var resumeLabel: Int = 0
    var imageLoader: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        rawResult = result
        resumeLabel = resumeLabel or Integer.MIN_VALUE
        return argument.load(null, this)
    }
}
