/*
 * Lists the non-hidden folders directly under a path, in case-insensitive name order, and gives
 * each one a count of its songs plus its non-hidden subfolders. The work runs on the IO
 * dispatcher. observerAllFolderByPath runs the private listing inside a try block and turns any
 * failure into a Result2 holding a mapped Failure, while cancellation is rethrown.
 * getSongFromFolder is used by callers and also for each folder's count.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.medialocal.MediaLocalExtractor
import com.dortalor.global.domain.model.FolderType
import com.dortalor.global.domain.model.FolderWithSongCount
import app.coroutine.AppCoroutineDispatchers
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import repository.FolderRepository
import result.Failure
import result.Result2
import model.MiniSong

class FolderRepositoryImpl @Inject constructor(
    private val mediaLocalExtractor: MediaLocalExtractor,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val localErrorMapper: LocalErrorMapper,
) : FolderRepository {

    @Throws(FileNotFoundException::class)
    private suspend fun getAllFolderByPath(path: String): List<FolderWithSongCount> {
        // Matches names that do not start with a dot (hidden folders are skipped)
        val pattern = "^(?!\\.)([^/]+)$".toRegex()
        val rootFile = File(path)

        if (rootFile.exists()) {
            // listFiles returns null when the path is not a directory or cannot be read, so that
            // case gives an empty list rather than an error.
            val rawFileList = rootFile.listFiles() ?: return emptyList()
            val rawFolderList = ArrayList<File>()
            for (file in rawFileList) {
                if (!file.isDirectory) continue
                if (file.name.contains(pattern)) rawFolderList.add(file)
            }
            // Lowercasing the key puts "beta" before "Zed", where a plain sort would put "Zed"
            // first.
            val folderList = rawFolderList.sortedBy { it.name.lowercase() }

            return folderList.map { file ->
                val songList = getSongFromFolder(file.absolutePath)
                val subFolders = file.listFiles()
                    ?.filter { it.isDirectory && it.name.contains(pattern) }
                    ?: emptyList()

                FolderWithSongCount(
                    file.name,
                    songList.size + subFolders.size,
                    FolderType.INTERNAL_STORAGE
                )
            }
        } else {
            // The caller catches this and passes it through localErrorMapper like any other
            // failure.
            throw FileNotFoundException()
        }
    }

    override suspend fun getSongFromFolder(path: String): List<MiniSong> {
        return withContext(appCoroutineDispatchers.io) {
            mediaLocalExtractor.extractSongFromPath(path)
        }
    }

    override suspend fun observerAllFolderByPath(path: String): Result2<List<FolderWithSongCount>> =
        withContext(appCoroutineDispatchers.io) {
            // Errors are mapped to local errors, cancellation is rethrown
            val value: Any = try {
                getAllFolderByPath(path)
            } catch (e: Throwable) {
                Failure(e)
            }
            if (value is Failure) {
                val error = value.error
                // Rethrowing lets coroutine cancellation go through instead of being reported as a
                // failed result.
                if (error is CancellationException) throw error
                Result2(Failure(localErrorMapper(error as Throwable)))
            } else {
                Result2(value)
            }
        }
}
