package app.filewalk

import java.io.File

/**
 * A node for a directory: it yields the directory itself and its entries, in the walk's order.
 */
internal abstract class DirectoryNode(rootDir: File) : FileNode(rootDir)
