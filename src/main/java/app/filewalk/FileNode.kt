/*
 * Walk node over root; FileTreeIterator pops it once nextFile returns null.
 */
package app.filewalk

import java.io.File

internal abstract class FileNode(val root: File) {
    abstract fun nextFile(): File?
}
