package app.equalizer

import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment
import com.music.mp3.audio.musicplayer.presentation.equalizer.OptionReverb
import kotlinx.coroutines.flow.FlowCollector

private class EqualizerFlowCollector(
    private val index: Int,
    private val fragment: EqualizerFragment,
) : FlowCollector<Any?> {

    /**
     * index selects both the handler and the cast, so a value of the wrong type for that index
     * throws ClassCastException. Indices above 3 go to handleUiStateEqualizer.
     */
    override suspend fun emit(value: Any?) =
        when (index) {
            0 -> fragment.handleProgressReverbUIState(value as ProgressReverbUiState)
            1 -> fragment.handleOptionRevertUiState(value as OptionReverb)
            2 -> fragment.handleEnableEqualizerState(value as Boolean)
            3 -> fragment.handleEvent(value as EqualizerContract)
            else -> fragment.handleUiStateEqualizer(value as EqualizerUiState)
        }
}
