/*
 * Maps a File to its path string, shared through one companion instance.
 */
package io.tormera.sdk

import java.io.File

class FilePathLambda : (File) -> String {
    override fun invoke(file: File): String {
        return file.path
    }
    companion object {
        val instance: FilePathLambda = FilePathLambda()
    }
}
