package app.language

import com.music.mp3.audio.musicplayer.presentation.language.LanguageFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementation for arbitrary purpose [FlowCollector]
 */
class LanguageFragmentCollector(
    val fragment: LanguageFragment,
    val collectorId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Id 0 carries UI state, any other id events; a value of the wrong type throws
        // ClassCastException.
        when (collectorId) {
            0 -> fragment.handleUiState(value as LanguageUiState)
            else -> fragment.handleEvent(value as LanguageEvent)
        }
    }
}
