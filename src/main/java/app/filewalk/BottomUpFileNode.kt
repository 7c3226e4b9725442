/*
 * Walk node that yields a directory's children in listing order and then the directory itself, so
 * contents come before their parent.
 */
package app.filewalk

import java.io.File

internal class BottomUpFileNode(
    private val walker: FileTreeIterator,
    rootDir: File
) : DirectoryNode(rootDir) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listFailed = false

    override fun nextFile(): File? {
        // listFiles gives null when the directory cannot be listed; listFailed stops a retry, and
        // the node then yields only root.
        if (!listFailed && children == null) {
            children = root.listFiles()
            if (children == null) {
                listFailed = true
            }
        }
        val childrenArray = children
        if (childrenArray != null && childIndex < childrenArray.size) {
            return childrenArray[childIndex++]
        }
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        return null
    }
}
