/*
 * Checks the equalizer view model against a real preset repository and a preferences store in a
 * temporary folder. A chosen preset is stored, sent to the controller as an event and shown, and a
 * saved custom preset is stored in the repository. The switch, bass, virtualizer and reverb
 * settings reach the preferences and the screen's states. The plain Application is used, so every
 * dependency is built here from TestData.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.app.Application
import app.equalizer.EqualizerEvent
import app.equalizer.SelectCustom
import app.equalizer.SelectRock
import com.dortalor.global.data.TestData
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.data.repository.PresetRepositoryImpl
import com.dortalor.global.domain.model.Preset
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.preferencesStore
import kotlinx.coroutines.Dispatchers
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
class EqualizerViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val data = TestData()
    /**
     * Shared by the view models and by the test that reads the CUSTOM preset back.
     */
    private val presets = PresetRepositoryImpl(data.errorMapper, data.db.presetDao(), data.dispatchers)

    @Test
    fun aPresetTabIsShownStoredAndSentToTheController() {
        val store = preferencesStore(tmp.root)
        val viewModel = opened(store)
        val events = mutableListOf<EqualizerEvent>()
        // Events are collected before the action, so the event the action sends is caught; the job
        // is cancelled at the end.
        val job = viewModel.eventFlow.collectInto(events)

        viewModel.showPreset(Preset.ROCK)

        idleUntil { SelectRock in events && runBlocking { store.localePreferences.first() }.presetSelected == Preset.ROCK.name }
        assertEquals(Preset.ROCK, viewModel.uiStateEqualizer.value.preset)
        job.cancel()
    }

    @Test
    fun movedBandsAreSavedAsTheCustomPreset() {
        val store = preferencesStore(tmp.root)
        val viewModel = opened(store)
        val events = mutableListOf<EqualizerEvent>()
        val job = viewModel.eventFlow.collectInto(events)
        val custom = Preset(Preset.CUSTOM.name, listOf(500, -300, 0, 200, 1000))

        viewModel.saveCustomPreset(custom)

        // Read on Dispatchers.IO, off the test's main thread; the stored preset must equal the
        // saved one, name and all five levels.
        idleUntil { SelectCustom(custom) in events && runBlocking(Dispatchers.IO) { presets.getPresetByName(Preset.CUSTOM.name) } == custom }
        assertEquals(custom, viewModel.uiStateEqualizer.value.preset)
        job.cancel()
    }

    @Test
    fun switchBassVirtualizerAndReverbAreKeptInThePreferences() {
        val store = preferencesStore(tmp.root)
        // Built without opened, because this test reads stored values only after its own updates.
        val viewModel = EqualizerViewModel(store, presets, EventChannel(), data.dispatchers)

        viewModel.updateEnableEqualizer(false)
        viewModel.updateBassProgress(70)
        viewModel.updateVirtualizerProgress(20)
        viewModel.updateOptionReverb(OptionReverb.LARGE_HALL)

        idleUntil {
            val p = runBlocking { store.localePreferences.first() }
            !p.enableEqualizer && p.bassProgress == 70 && p.virtualizerProgress == 20 && p.optionReverb == OptionReverb.LARGE_HALL.value &&
                // The screen's states follow the stored values a moment later.
                viewModel.reverbOptionUiState.value == OptionReverb.LARGE_HALL && !viewModel.enableEqualizerState.value
        }
        assertEquals(false, viewModel.enableEqualizerState.value)
        assertEquals(OptionReverb.LARGE_HALL, viewModel.reverbOptionUiState.value)
    }

    /**
     * The screen shows the stored settings (and writes the selected preset back) when it opens; a
     * user acts after that. A stored bass level tells when the stored settings have been shown.
     */
    private fun opened(store: LocalPreferencesStore): EqualizerViewModel {
        // The value 7 is the marker: the store must hold it before the view model starts, and the
        // view model's progress state shows 7 once it has loaded the stored settings.
        store.updateBassProgress(7)
        idleUntil { runBlocking { store.localePreferences.first() }.bassProgress == 7 }
        val viewModel = EqualizerViewModel(store, presets, EventChannel(), data.dispatchers)
        idleUntil { viewModel.progressUiState.value.bassProgress == 7 }
        // A further 300 ms of idling lets the write-back of the selected preset finish before a
        // test acts.
        val end = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > end }
        return viewModel
    }
}
