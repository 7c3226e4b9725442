package com.music.mp3.audio.musicplayer.presentation.language

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.Language
import app.language.LanguageUiState
import app.language.UpdateLanguageCodeSuccess
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.language.MultiLanguages
import com.music.mp3.audio.musicplayer.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only the entry whose code equals the stored code is marked selected, and that mark survives
 * until the user picks another entry or a different code is stored.
 */
@HiltViewModel
class LanguageViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val localPreferencesStore: LocalPreferencesStore,
    private val eventChannel: EventChannel
) : ViewModel() {

    private val _uiState: MutableStateFlow<LanguageUiState> = MutableStateFlow(
        LanguageUiState(Language.LANGUAGES)
    )
    val uiState: StateFlow<LanguageUiState> = _uiState.asStateFlow()

    init {
        // Mark the stored language code as the selected one whenever it changes
        viewModelScope.launch {
            // Each stored code rebuilds the list in its existing order. If no entry has that code,
            // every entry ends up unselected.
            localPreferencesStore.languageCode.collect { code ->
                _uiState.update { state ->
                    state.languages.map {
                        it.withSelection(it.code == code)
                    }.let { LanguageUiState(languages = it) }
                }
            }
        }
    }

    val eventFlow
        get() = eventChannel.flow

    fun saveLanguage() {
        val languageSelected = uiState.value.languages.firstOrNull { it.isSelected }
        // If nothing is selected, the language falls back to "en".
        val newLocalCode = languageSelected?.code ?: LANGUAGE_DEFAULT
        // The code is stored before the locale is applied. The collector in init then re-marks the
        // saved entry as selected.
        localPreferencesStore.updateLanguageCode(newLocalCode)
        MultiLanguages.setAppLanguage(context, Locale(newLocalCode))
        viewModelScope.launch {
            eventChannel.send(UpdateLanguageCodeSuccess)
        }
    }

    /**
     * This only changes the selection on screen. Nothing is stored until saveLanguage runs.
     */
    fun selectLanguage(language: Language) {
        _uiState.update {
            _uiState.value.languages.map {
                it.withSelection(it.code == language.code)
            }.let { LanguageUiState(it) }
        }
    }

    companion object {
        const val LANGUAGE_DEFAULT = "en"
    }
}
