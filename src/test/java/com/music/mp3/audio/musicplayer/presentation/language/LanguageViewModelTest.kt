/*
 * Tests the language view model with a preferences store in a temporary folder and an application
 * context. Selecting a language updates the UI state at once. Saving writes the code to the store
 * and emits one UpdateLanguageCodeSuccess event, and a code already stored is selected when the
 * view model is created.
 */
package com.music.mp3.audio.musicplayer.presentation.language

import app.language.Language
import app.language.UpdateLanguageCodeSuccess
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.collectInto
import com.music.mp3.audio.musicplayer.presentation.idleUntil
import com.music.mp3.audio.musicplayer.presentation.preferencesStore
import language.LanguageEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun choosingALanguageSavesItsCodeAndAsksForARestart() {
        val store = preferencesStore(tmp.root)
        val viewModel = LanguageViewModel(RuntimeEnvironment.getApplication(), store, EventChannel())
        val events = mutableListOf<LanguageEvent>()
        val job = viewModel.eventFlow.collectInto(events)

        viewModel.selectLanguage(Language.LANGUAGES.first { it.code == "hi" })
        // The selection shows without idling, and exactly one language is selected.
        assertEquals(listOf("hi"), viewModel.uiState.value.languages.filter { it.isSelected }.map { it.code })
        viewModel.saveLanguage()

        // Waits for both the emitted event and the stored code.
        idleUntil { events.isNotEmpty() && store.languageCode.value == "hi" }
        assertEquals(listOf<LanguageEvent>(UpdateLanguageCodeSuccess), events)
        job.cancel()
    }

    @Test
    fun theStoredLanguageIsTheSelectedOne() {
        val store = preferencesStore(tmp.root)
        // The code is stored before the view model exists, so the view model has to load it.
        store.updateLanguageCode("es")
        val viewModel = LanguageViewModel(RuntimeEnvironment.getApplication(), store, EventChannel())

        idleUntil { viewModel.uiState.value.languages.single { it.isSelected }.code == "es" }
    }
}
