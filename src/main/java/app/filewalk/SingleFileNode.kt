package app.filewalk

import java.io.File

/**
 * The node of a walk that starts at a plain file: it yields that file once.
 */
internal class SingleFileNode(rootFile: File) : FileNode(rootFile) {
    private var visited = false

    override fun nextFile(): File? {
        if (visited) return null
        visited = true
        return root
    }
}
