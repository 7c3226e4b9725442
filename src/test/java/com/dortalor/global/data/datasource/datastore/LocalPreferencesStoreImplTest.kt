/*
 * Opens LocalPreferencesStoreImpl over a DataStore file in a temporary folder. The tests check its
 * defaults, that each setter lands in its own field, that the values survive a fresh open of the
 * same file, and that an out-of-range playback speed is stored as 100. Setters are not awaited, so
 * the tests read the localePreferences or playbackParams flow with awaitFirst until the wanted
 * state appears. Reopening follows a cancel-and-join of the first scope's Job, because only one
 * DataStore instance may be active on a file at a time.
 */
package com.dortalor.global.data.datasource.datastore

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.coroutine.DefaultAppCoroutineScope
import app.coroutine.DefaultCoroutineScopeProvider
import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.awaitFirst
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalPreferencesStoreImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Each call makes a new scope and a new DataStore on the same file name, so a second call
     * reads what the first wrote. The scope is returned so a test can stop the first instance
     * before opening another.
     */
    private fun open(): Pair<LocalPreferencesStoreImpl, DefaultAppCoroutineScope> {
        val scope = DefaultAppCoroutineScope(DefaultCoroutineScopeProvider())
        val dataStore = DataStoreFactory.create(DataStoreModule.localPreferencesSerializer(), scope = scope) {
            File(tmp.root, "local_preferences.pb")
        }
        return LocalPreferencesStoreImpl(dataStore, scope) to scope
    }

    @Test
    fun startsFromTheAppDefaults() = runBlocking {
        // For a file that does not exist yet, the first value is the serializer's default message.
        val prefs = open().first.localePreferences.first()
        assertEquals(true, prefs.pauseToDetach)
        assertEquals(50L to 30L, prefs.scanOption.sizeQuery to prefs.scanOption.durationQuery)
        assertEquals(listOf("audio/mpeg", "audio/mp3", "audio/wav", "audio/ogg", "audio/flac"), prefs.scanOption.authorizedListList)
        assertEquals("en" to -1, prefs.languageCode to prefs.sessionApp)
        assertEquals(false, prefs.isFirstTimeScan)
    }

    @Test
    fun everySettingIsStoredUnderItsFieldAndSurvivesReopening() = runBlocking {
        val (store, scope) = open()
        store.addFolder("/m/Hidden")
        // A second add of the same folder must not make a second entry. With /m/Old that gives two
        // entries, and the test waits for exactly two before removing /m/Old, so the remove cannot
        // run ahead of the adds.
        store.addFolder("/m/Hidden")
        store.addFolder("/m/Old")
        store.localePreferences.awaitFirst { it.nameFolderList.size == 2 }
        store.removeFolder("/m/Old")
        // The sizes are passed as Int but read back as Long, which is why expected holds 100L and
        // 60L.
        store.saveScanOption(100, 60, listOf("audio/mpeg"), listOf("/m/Podcasts"))
        store.scanFirstTimes(true)
        store.updateShuffleMode(true)
        store.updateRepeatMode(LocalPreferences.RepeatMode.REPEAT_ONE)
        store.updatePlaybackParams(150)
        store.updateEqualizerParams(listOf(300, 0, -300))
        store.updateEnableEqualizer(true)
        store.updateBassProgress(40)
        store.updateVirtualizerProgress(20)
        store.updateOptionReverb("hall")
        store.updateSelectedPreset("rock")
        store.updateLanguageCode("pt")
        store.updatePauseToDetach(false)
        store.updateSessionApp(3)
        store.neverShowImportLyricGuideAgain()
        // Each update is launched on its own, so the test waits until all of them are stored.
        store.localePreferences.awaitFirst { it.summary() == expected }
        // isShuffleMode is a separate flow over the same stored data, and it must report true as
        // well.
        assertEquals(true, store.isShuffleMode().awaitFirst { it })
        // This ends the first DataStore before a second one is opened on the same file.
        scope.coroutineContext[Job]!!.cancelAndJoin()

        assertEquals(expected, open().first.localePreferences.first().summary())
    }

    /**
     * The order must match summary() position by position. The five Booleans are, in order,
     * isFirstTimeScan, isShuffle, enableEqualizer, pauseToDetach and neverShowImportLyricGuide,
     * and only pauseToDetach is false.
     */
    private val expected = listOf<Any>(
        listOf("/m/Hidden"), 100L, 60L, listOf("audio/mpeg"), listOf("/m/Podcasts"),
        true, true, true, false, true, LocalPreferences.RepeatMode.REPEAT_ONE, 150, listOf(300, 0, -300),
        40, 20, 3, "hall", "rock", "pt",
    )

    /**
     * Flattening the message into one list lets a single equality check cover every field, and a
     * failure points to the position that differs.
     */
    private fun LocalPreferences.summary() = listOf<Any>(
        nameFolderList, scanOption.sizeQuery, scanOption.durationQuery, scanOption.authorizedListList,
        scanOption.excludedFoldersList, isFirstTimeScan, isShuffle, enableEqualizer, pauseToDetach,
        neverShowImportLyricGuide, repeatMode, playbackParams.playbackSpeed, equalizerParams.bandLevelList,
        bassProgress, virtualizerProgress, sessionApp, optionReverb, presetSelected, languageCode,
    )

    @Test
    fun aPlaybackSpeedOutOfRangeIsStoredAsNormalSpeed() = runBlocking {
        val store = open().first
        store.updatePlaybackParams(150)
        // Waiting for 150 first means a non-default speed is stored before 250 is sent. Reading
        // 100 afterwards can then only come from 250 being rejected, not from the default.
        store.playbackParams.awaitFirst { it.playbackSpeed == 150 }
        store.updatePlaybackParams(250)
        assertEquals(100, store.playbackParams.awaitFirst { it.playbackSpeed == 100 }.playbackSpeed)
    }
}
