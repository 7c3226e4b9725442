/*
 * Saves the state of a suspended AndroidFileSystem.save call. On each resume it stores the result,
 * marks label, and calls save again with two null arguments and itself, so only the fields below
 * carry state between entries.
 */
package io.tormera.sdk

import coroutines.context.Continuation2
import core.AndroidFileSystem
import java.io.File
import java.io.InputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AndroidFileSystemSaveContinuation(
    private val fileSystem: AndroidFileSystem,
    completion: Continuation2?,
) : ContinuationImpl(completion) {

    var stream: InputStream? = null
    var path: String? = null
    var file: File? = null
    var result: Any? = null
    var label: Int = 0
    var pending: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit leaves the lower bits of label unchanged.
        this.label = this.label or Integer.MIN_VALUE
        return fileSystem.save(null, null, this)
    }
}

/**
 * Byte count read per pass when a stream is copied into a file.
 */
internal const val BUFFER_SIZE = 4096
