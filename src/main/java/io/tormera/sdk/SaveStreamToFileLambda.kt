/*
 * Copies the captured InputStream into the file in 4096-byte chunks without suspending.
 * outputStream creates or truncates the file, and use closes it even when a read or write throws.
 * The input stream is left open.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import functions.SuspendFunction2
import java.io.File
import java.io.InputStream
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SaveStreamToFileLambda(
    private val file: File,
    private val stream: InputStream,
    completion: Continuation2?,
) : SuspendLambda(2, completion),
    SuspendFunction2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return SaveStreamToFileLambda(file, stream, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return SaveStreamToFileLambda(file, stream, p2 as Continuation2?).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        file.outputStream().use { output ->
            val buffer = ByteArray(BUFFER_SIZE)
            var bytes: Int
            // read returns -1 at the end and may fill only part of the buffer, so only that count
            // is written: 10000 bytes arrive as 4096, 4096 and 1808.
            while (stream.read(buffer).also { bytes = it } != -1) {
                output.write(buffer, 0, bytes)
            }
        }
        return Unit
    }
}
