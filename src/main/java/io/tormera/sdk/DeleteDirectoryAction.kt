package io.tormera.sdk

import java.io.File

/**
 * Every entry is attempted, but the fold's success flag is dropped; the input file is always
 * returned, deleted or not.
 */
class DeleteDirectoryAction : (File) -> File {
    override fun invoke(file: File): File {
        // Children are visited before their directory; every entry is tried even after a failure
        file.walkBottomUp().fold(true) { res, it -> (it.delete() || !it.exists()) && res }
        return file
    }
    companion object {
        /**
         * Stateless, so one shared instance serves all callers.
         */
        val instance: DeleteDirectoryAction = DeleteDirectoryAction()
    }
}
