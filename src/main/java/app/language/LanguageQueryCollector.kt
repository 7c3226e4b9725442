/*
 * Turns each emitted language code into a new LanguageUiState on the view model's state flow. The
 * new state marks only the entry whose code matches as selected. The compare-and-set loop rebuilds
 * the state and tries again whenever the flow's value changed between the read and the write.
 */
package app.language

import com.music.mp3.audio.musicplayer.presentation.language.LanguageViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementation for arbitrary purpose [FlowCollector]
 */
class LanguageQueryCollector(
    val viewModel: LanguageViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-String value throws ClassCastException. For example, "pt" selects only Portuguese,
        // "fr" leaves every entry unselected, and "" keeps the default list with English selected.
        val languageCode = value as String
        val stateFlow = viewModel._uiState
        var oldValue: LanguageUiState? = null
        var newValue: LanguageUiState? = null
        do {
            oldValue = stateFlow.value
            val languages = if (languageCode.isEmpty()) {
                Language.LANGUAGES
            } else {
                Language.LANGUAGES.map {
                    Language.withSelection(
                        it,
                        it.code == languageCode
                    )
                }
            }
            newValue = LanguageUiState(languages)
        } while (!stateFlow.compareAndSet(oldValue!!, newValue!!))
    }
}
