/*
 * Walk node that yields its directory first, then each child in listing order, so a parent comes
 * before its contents.
 */
package app.filewalk

import java.io.File

internal class TopDownFileNode(
    private val walker: FileTreeIterator,
    rootDir: File
) : DirectoryNode(rootDir) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        if (children != null && childIndex >= children!!.size) {
            return null
        }
        // An unreadable or empty directory ends the node right after root.
        if (children == null) {
            children = root.listFiles()
            if (children == null || children!!.isEmpty()) {
                return null
            }
        }
        return children!![childIndex++]
    }
}
