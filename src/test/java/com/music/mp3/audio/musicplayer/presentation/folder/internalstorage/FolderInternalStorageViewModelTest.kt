/*
 * Tests browsing the device's storage. Two tagged mp3s are written into a "music" directory under
 * external storage, and AudioMediaStoreProvider is registered under the MediaStore authority to
 * serve audio from that root. The view model exposes one flow of rows, each either a folder or a
 * song. The test opens "music", expects two song rows, then goes back and expects the storage root
 * as the path.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.internalstorage

import android.os.Environment
import android.provider.MediaStore
import com.dortalor.global.data.medialocal.MediaLocalExtractorImpl
import com.dortalor.global.data.mp3
import com.dortalor.global.data.repository.FolderRepositoryImpl
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.service.PlaybackTestApp
import folder.FolderSongItem
import host.mediastore.AudioMediaStoreProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class)
class FolderInternalStorageViewModelTest {
    @Test
    fun opensAFolderShowingItsAudioAndGoesBack() {
        val graph = (RuntimeEnvironment.getApplication() as PlaybackTestApp).graph
        val root = Environment.getExternalStorageDirectory()
        mp3(File(root, "music"), "a.mp3", "A", "Ann", "X")
        mp3(File(root, "music"), "b.mp3", "B", "Ann", "X")
        // The provider serves audio found under this root, set before the provider is registered.
        AudioMediaStoreProvider.root = root
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val data = graph.data
        val viewModel = FolderInternalStorageViewModel(
            FolderRepositoryImpl(MediaLocalExtractorImpl(data.app, data.scope), data.dispatchers, data.errorMapper),
            data.songs, graph.playerManager)
        // A collector keeps the flow active, and rows() reads its current value instead of the
        // collected list.
        viewModel.allFolderWithSongCountOrSongByFolderPath.collectInto(mutableListOf<List<FolderSongItem>>())
        fun rows() = viewModel.allFolderWithSongCountOrSongByFolderPath.value

        idleUntil { rows().any { it.isFolder && it.folder.name == "music" } }
        viewModel.selectFolder(rows().first { it.folder.name == "music" }.folder)

        // Audio unknown to the library shows as songs built from the folder's entries.
        idleUntil { rows().size == 2 && rows().none { it.isFolder } }
        // Titles come from the mp3 tags and the folder name from the directory that holds them.
        assertEquals(listOf("A" to "music", "B" to "music"), rows().map { it.song.title to it.song.folder }.sortedBy { it.first })

        viewModel.backFolder()
        idleUntil { rows().any { it.isFolder && it.folder.name == "music" } }
        // Going back returns the path to the storage root.
        assertEquals(root.absolutePath, viewModel.path.value)
    }
}
