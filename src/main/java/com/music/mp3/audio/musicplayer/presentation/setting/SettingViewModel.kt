/*
 * Builds the settings screen state from two stored preferences and writes the pause option back to
 * the store. settingUiState merges the pause flag and language code into one SettingUiState.
 * setPauseToDetach only persists the change, and the new value then reaches the UI through that
 * same merged stream.
 */
package com.music.mp3.audio.musicplayer.presentation.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.StopTimeoutHolder
import app.language.Language
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import dagger.hilt.android.lifecycle.HiltViewModel
import fragments.SettingUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val localPreferencesStore: LocalPreferencesStore,
) : ViewModel() {
    /**
     * The language code is matched against Language.LANGUAGES, and an unmatched code falls back to
     * English. Until the store emits, observers see English with pauseToDetach true.
     */
    val settingUiState = combine(
        localPreferencesStore.pauseToDetach,
        localPreferencesStore.languageCode,
    ) { pauseToDetach, languageCode ->
        SettingUiState(
            currentLanguage = Language.LANGUAGES.find { it.code == languageCode } ?: Language.ENGLISH,
            pauseToDetach = pauseToDetach
        )
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, SettingUiState(
        currentLanguage = Language.ENGLISH,
        pauseToDetach = true
    ))

    fun setPauseToDetach(pauseToDetach: Boolean){
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            localPreferencesStore.updatePauseToDetach(pauseToDetach)
        }
    }
}
