/*
 * Tests the settings view model over a preferences store in a temporary folder. The
 * pause-on-unplug setter must reach the store, and the stored language code must map to a
 * Language, with English for an unknown code. Each test collects the state flow into a list and
 * cancels that collecting job at the end.
 */
package com.music.mp3.audio.musicplayer.presentation.setting

import app.language.Language
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.preferencesStore
import fragments.SettingUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pauseOnUnplugIsSavedAndTheStoredLanguageIsShown() {
        val store = preferencesStore(tmp.root)
        // The code is stored before the view model is built, so its states can already carry the
        // pt language.
        store.updateLanguageCode("pt")
        val viewModel = SettingViewModel(store)
        val states = mutableListOf<SettingUiState>()
        val job = viewModel.settingUiState.collectInto(states)

        viewModel.setPauseToDetach(false)

        // Waits for one state that has both the new switch value and the stored language.
        idleUntil { states.lastOrNull()?.let { !it.pauseToDetach && it.currentLanguage.code == "pt" } == true }
        assertEquals(false, store.pauseToDetach.value)
        job.cancel()
    }

    @Test
    fun anUnknownLanguageCodeFallsBackToEnglish() {
        val store = preferencesStore(tmp.root)
        store.updateLanguageCode("xx")
        val states = mutableListOf<SettingUiState>()
        val viewModel = SettingViewModel(store)
        val job = viewModel.settingUiState.collectInto(states)
        // Changing the switch forces a new state, so the wait below sees a state emitted after the
        // xx code was stored.
        viewModel.setPauseToDetach(false)

        idleUntil { store.languageCode.value == "xx" && states.lastOrNull()?.pauseToDetach == false }
        // xx matches no Language, so the state falls back to ENGLISH.
        assertEquals(Language.ENGLISH, states.last().currentLanguage)
        job.cancel()
    }
}
