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

    private fun open(): Pair<LocalPreferencesStoreImpl, DefaultAppCoroutineScope> {
        val scope = DefaultAppCoroutineScope(DefaultCoroutineScopeProvider())
        val dataStore = DataStoreFactory.create(DataStoreModule.localPreferencesSerializer(), scope = scope) {
            File(tmp.root, "local_preferences.pb")
        }
        return LocalPreferencesStoreImpl(dataStore, scope) to scope
    }

    @Test
    fun startsFromTheAppDefaults() = runBlocking {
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
        store.addFolder("/m/Hidden")
        store.addFolder("/m/Old")
        store.removeFolder("/m/Old")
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
        store.localePreferences.awaitFirst { it.neverShowImportLyricGuide }
        assertEquals(true, store.isShuffleMode().awaitFirst { it })
        scope.coroutineContext[Job]!!.cancelAndJoin()

        val p = open().first.localePreferences.first()
        assertEquals(listOf("/m/Hidden"), p.nameFolderList)
        assertEquals(listOf(100L, 60L), listOf(p.scanOption.sizeQuery, p.scanOption.durationQuery))
        assertEquals(listOf("audio/mpeg") to listOf("/m/Podcasts"), p.scanOption.authorizedListList to p.scanOption.excludedFoldersList)
        assertEquals(listOf(true, true, true, false), listOf(p.isFirstTimeScan, p.isShuffle, p.enableEqualizer, p.pauseToDetach))
        assertEquals(LocalPreferences.RepeatMode.REPEAT_ONE, p.repeatMode)
        assertEquals(150, p.playbackParams.playbackSpeed)
        assertEquals(listOf(300, 0, -300), p.equalizerParams.bandLevelList)
        assertEquals(listOf(40, 20, 3), listOf(p.bassProgress, p.virtualizerProgress, p.sessionApp))
        assertEquals(listOf("hall", "rock", "pt"), listOf(p.optionReverb, p.presetSelected, p.languageCode))
    }

    @Test
    fun aPlaybackSpeedOutOfRangeIsStoredAsNormalSpeed() = runBlocking {
        val store = open().first
        store.updatePlaybackParams(150)
        store.playbackParams.awaitFirst { it.playbackSpeed == 150 }
        store.updatePlaybackParams(250)
        assertEquals(100, store.playbackParams.awaitFirst { it.playbackSpeed == 100 }.playbackSpeed)
    }
}
