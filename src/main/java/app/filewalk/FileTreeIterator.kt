/*
 * Lazily walks a directory tree with a stack of nodes, one for each directory still being walked.
 * computeNext asks the top node for its next file and pops nodes that are exhausted. It pushes a
 * new node for each subdirectory, so a directory's own entry comes from its node rather than from
 * its parent. For example, a directory with one subdirectory is yielded once, at the point its
 * direction sets.
 */
package app.filewalk

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

internal class FileTreeIterator(private val walk: FileTreeWalk) : AbstractIterator<File>() {
    private val stack: ArrayDeque<FileNode> = ArrayDeque()

    /**
     * A start that is neither a directory nor a file, such as a missing path, ends the iteration
     * before any element.
     */
    init {
        val start = walk.start
        if (start.isDirectory) {
            stack.push(createNode(walk.start))
        } else if (start.isFile) {
            val root = walk.start
            stack.push(SingleFileNode(root))
        } else {
            done()
        }
    }

    fun createNode(file: File): DirectoryNode = when (walk.direction) {
        FileWalkDirection.TOP_DOWN -> TopDownFileNode(this, file)
        FileWalkDirection.BOTTOM_UP -> BottomUpFileNode(this, file)
    }

    override fun computeNext() {
        var nextFile: File?
        while (true) {
            val top = stack.peek()
            if (top == null) {
                nextFile = null
                break
            }
            nextFile = top.nextFile()
            if (nextFile == null) {
                stack.pop()
            } else {
                // The node's own root or a plain file is returned; a subdirectory is descended into
                if (nextFile == top.root || !nextFile.isDirectory) {
                    break
                }
                if (stack.size >= Int.MAX_VALUE) {
                    break
                }
                stack.push(createNode(nextFile))
            }
        }
        // A null here means the stack emptied, so the iterator is finished.
        if (nextFile != null) {
            setNext(nextFile)
        } else {
            done()
        }
    }
}
