/*
 * Suspend lambda that closes the captured InputStream in a single step without suspending. Any
 * exception thrown by close reaches the caller.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import functions.SuspendFunction2
import java.io.InputStream
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CloseStreamLambda(
    private val stream: InputStream,
    completion: Continuation2?,
) : SuspendLambda(2, completion),
    SuspendFunction2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return CloseStreamLambda(stream, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the second argument is used, as the completion; a fresh instance runs at once with
        // a success result.
        return CloseStreamLambda(stream, p2 as Continuation2?).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        stream.close()
        return Unit
    }
}
