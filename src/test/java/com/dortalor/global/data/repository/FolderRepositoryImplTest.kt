/*
 * Builds FolderRepositoryImpl over a media extractor and a test MediaStore provider rooted in a
 * temporary folder. It checks the folder listing under a path and the songs read from one folder.
 * folders() sets the provider root and registers the provider before the repository exists, so
 * every call sees only files under that root.
 */
package com.dortalor.global.data.repository

import android.app.Application
import android.provider.MediaStore
import com.dortalor.global.data.TestData
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl
import com.dortalor.global.data.mp3
import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.FolderType
import com.dortalor.global.domain.model.FolderWithSongCount
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FolderRepositoryImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun folders(root: File): FolderRepositoryImpl {
        // The extractor reads files through this provider, so its root has to be set first.
        AudioMediaStoreProvider.root = root
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val data = TestData()
        return FolderRepositoryImpl(MediaLocalExtractorImpl(data.app, data.scope), data.dispatchers, data.errorMapper)
    }

    @Test
    fun listsTheVisibleFoldersWithTheirCountsAndTheAudioDirectlyInAFolder() = runBlocking {
        val root = tmp.newFolder("storage")
        mp3(File(root, "music"), "a.mp3", "A", "Ann", "X")
        mp3(File(root, "music"), "b.mp3", "B", "Ann", "X")
        mp3(File(root, "music/live"), "c.mp3", "C", "Ann", "X")
        File(root, "Books").mkdirs()
        File(root, ".thumbnails").mkdirs()
        val repository = folders(root)

        // Books is listed with 0 songs, and .thumbnails is left out. music counts 3 because c.mp3
        // in music/live is included in its count. Books comes before music.
        assertEquals(listOf(
            FolderWithSongCount("Books", 0, FolderType.INTERNAL_STORAGE),
            FolderWithSongCount("music", 3, FolderType.INTERNAL_STORAGE),
        ), repository.observerAllFolderByPath(root.path).getOrNull())
        // Only A and B come back, because songs in music/live are not read as part of music. The
        // titles are sorted, since read order is not what is being checked.
        assertEquals(listOf("A", "B"), repository.getSongFromFolder(File(root, "music").path).map { it.title }.sorted())
    }

    @Test
    fun aMissingPathIsALocalStorageError() = runBlocking {
        // The path does not exist, so the result is a LocalStorageException error rather than an
        // empty list.
        val result = folders(tmp.root).observerAllFolderByPath(File(tmp.root, "nowhere").path)
        assertTrue(result.errorOrNull() is AppError.LocalStorageException)
    }
}
