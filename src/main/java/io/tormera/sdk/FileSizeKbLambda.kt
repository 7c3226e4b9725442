/*
 * Returns a file's length in whole kilobytes, rounded down: 1500 bytes gives 1 and 1023 bytes
 * gives 0.
 */
package io.tormera.sdk

import app.ads4.FileStorage
import java.io.File

internal class FileSizeKbLambda(private val fileSystem: FileStorage) : (File) -> Int {
    override fun invoke(file: File): Int {
        return file.length().div(1024).toString().toInt()
    }
}
