/*
 * Feeds values from several flows into the matching EqualizerFragment handler, with index telling
 * which flow this collector serves.
 */
package app.equalizer

import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment
import com.music.mp3.audio.musicplayer.presentation.equalizer.OptionReverb
import kotlinx.coroutines.flow.FlowCollector

class EqualizerFlowCollector(
    private val fragment: EqualizerFragment,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) =
        when (index) {
            0 -> fragment.handleProgressReverbUIState(value as ProgressReverbUiState)
            1 -> fragment.handleOptionRevertUiState(value as OptionReverb)
            2 -> fragment.handleEnableEqualizerState(value as Boolean)
            3 -> fragment.handleEvent(value as EqualizerEvent)
            else -> fragment.handleUiStateEqualizer(value as EqualizerUiState)
        }
}
