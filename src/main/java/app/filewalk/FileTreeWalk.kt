/*
 * Sequence over the tree under start, always bottom-up; each iterator() call begins a new walk.
 */
package app.filewalk

import java.io.File
import kotlin.io.FileWalkDirection

internal class FileTreeWalk(val start: File) : Sequence<File> {
    val direction: FileWalkDirection = FileWalkDirection.BOTTOM_UP

    override fun iterator(): Iterator<File> = FileTreeIterator(this)
}
