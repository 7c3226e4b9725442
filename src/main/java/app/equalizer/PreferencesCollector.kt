/*
 * Applies each emitted LocalPreferences to the EqualizerViewModel. It publishes reverb progress,
 * the reverb option and the equalizer on/off state, then asks the view model to load the saved
 * preset.
 */
package app.equalizer

import com.dortalor.global.data.LocalPreferences
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerViewModel
import com.music.mp3.audio.musicplayer.presentation.equalizer.OptionReverb
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PreferencesCollector(
    private val viewModel: EqualizerViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val preferences = value as LocalPreferences
        viewModel.apply {
            _progressUiState.update {
                ProgressReverbUiState(
                    preferences.bassProgress,
                    preferences.virtualizerProgress,
                )
            }
            // Matches the stored option name while ignoring case. An unknown name falls back to
            // OptionReverb.NONE.
            val option = OptionReverb.values().find {
                it.value.equals(preferences.optionReverb, true)
            } ?: OptionReverb.NONE
            _reverbOptionUiState.update { option }
            _enableEqualizerState.update { preferences.enableEqualizer }

            // Requires presetSelected to be set. A null value throws NullPointerException here,
            // after the other states have already been updated.
            loadSelectedPreset(preferences.presetSelected!!)
        }
    }
}
