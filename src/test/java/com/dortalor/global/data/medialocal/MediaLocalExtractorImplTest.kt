/*
 * Runs a full scan through MediaLocalExtractorImpl over a test MediaStore provider rooted in a
 * temporary folder. It checks that the last progress report matches the number of songs kept when
 * the final row is one the scan skips. Three mp3 files fit the authorized audio/mpeg type. A .wma
 * row sorts last by title and does not fit.
 */
package com.dortalor.global.data.medialocal

import android.app.Application
import android.provider.MediaStore
import app.coroutine.AppCoroutineScopeProvider
import com.dortalor.global.data.mp3
import host.mediastore.AudioMediaStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaLocalExtractorImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aScanWhoseLastFileIsRejectedAfterTheParsesEndsAtItsFullCount() {
        val music = tmp.newFolder("storage")
        // The provider serves files from this root, so the root is set before the provider is
        // registered under MediaStore.AUTHORITY.
        AudioMediaStoreProvider.root = music
        Robolectric.setupContentProvider(AudioMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        listOf("Alpha", "Beta", "Gamma").forEach { mp3(music, "$it.mp3", it, "Ann", "First") }
        // Sorted last by title, and of a type the scan does not take.
        mp3(music, "zulu.wma", "Zulu", "Ann", "First")
        // Each parse runs, and reports, before the scan reads the next row.
        val eager = object : AppCoroutineScopeProvider, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
        // Every (progress, total) pair is kept in call order, so the last entry is the report the
        // scan ends on.
        val reports = mutableListOf<Pair<Int, Int>>()

        val (songs, _) = runBlocking {
            MediaLocalExtractorImpl(RuntimeEnvironment.getApplication(), eager)
                .extractAllSongStorage(authorizedList = listOf("audio/mpeg")) { progress, total, _, _ -> reports += progress to total }
        }

        assertEquals(3, songs.size)
        // The scan ends at 3 to 3: the total counts only the accepted files, and the skipped Zulu
        // row after them neither leaves progress short nor pushes it past the total.
        assertEquals(3 to 3, reports.last())
    }
}
