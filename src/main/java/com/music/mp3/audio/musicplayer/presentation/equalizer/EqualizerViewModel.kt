/*
 * Holds the equalizer screen's state as flows the UI observes: the selected preset with its band
 * limits, the enable switch, bass and virtualizer progress, and the reverb option. A preset choice
 * goes from loadSelectedPreset or showPreset into the preset state, is then persisted through the
 * preferences store (and the repository for custom presets), and is finally announced on the event
 * channel. Stored preferences are collected from init and handed to a PreferencesCollector built
 * around this view model. A flag, set through setShouldLoadCustomPreset before a selection,
 * decides whether choosing the custom preset reloads it from the repository or keeps the bands
 * already shown.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.domain.model.Preset
import com.music.mp3.audio.musicplayer.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.coroutine.AppCoroutineDispatchers
import app.equalizer.EqualizerEvent
import app.equalizer.SelectCustom
import app.equalizer.EqualizerUiState
import app.equalizer.PreferencesCollector
import app.equalizer.PresetStateFactory
import app.equalizer.ProcessChanged
import app.equalizer.ProgressReverbUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLog
import repository.PresetRepository

@HiltViewModel
class EqualizerViewModel @Inject constructor(

    private val localPreferencesStore: LocalPreferencesStore,
    private val presetRepository: PresetRepository,
    private val eventChannel: EventChannel<EqualizerEvent>,
    private val appCoroutineDispatchers: AppCoroutineDispatchers
) : ViewModel() {

    /**
     * True at start, so the first custom selection reads the stored custom preset. Nothing here
     * resets it after use; it keeps its value until setShouldLoadCustomPreset is called again.
     */
    private var shouldLoadCustomPresetFromDb = true

    val _enableEqualizerState = MutableStateFlow(true)
    val enableEqualizerState = _enableEqualizerState.asStateFlow()


    /**
     * Both progress values start at 50 and keep that value until an update replaces them.
     */
    val _progressUiState = MutableStateFlow(ProgressReverbUiState(50, 50))
    val progressUiState = _progressUiState.asStateFlow()

    val _reverbOptionUiState = MutableStateFlow(OptionReverb.NONE)
    val reverbOptionUiState = _reverbOptionUiState.asStateFlow()

    /**
     * A getter, so each access returns the channel's current flow.
     */
    val eventFlow get() = eventChannel.flow

    private val _uiStateEqualizer = MutableStateFlow(
        EqualizerUiState(
            preset = Preset.NORMAL,
            maxLevel = 30,
            minBandLevel = -1500,
            maxBandLevel = 1500,
        )
    )
    val uiStateEqualizer: StateFlow<EqualizerUiState> = _uiStateEqualizer

    init {
        // collect suspends for as long as the scope lives, so it needs a coroutine of its own; it
        // stops when the ViewModel is cleared. It comes after the states, since a store that
        // has already been read emits at once, before the constructor returns.
        viewModelScope.launch {
            localPreferencesStore.localePreferences.collect(PreferencesCollector(this@EqualizerViewModel))
        }
    }


    /**
     * Compares the string with each preset's name, case-sensitively. For example, "JAZZ" reaches
     * showPreset(Preset.JAZZ), while "jazz" or an empty string falls to NORMAL.
     */
    fun loadSelectedPreset(selected: String) {
        when (selected) {
            Preset.CUSTOM.name -> {
                showCustomPreset()
            }

            Preset.CLASSICAL.name -> {
                showPreset(Preset.CLASSICAL)
            }

            Preset.DANCE.name -> {
                showPreset(Preset.DANCE)
            }

            Preset.FLAT.name -> {
                showPreset(Preset.FLAT)
            }

            Preset.FOLK.name -> {
                showPreset(Preset.FOLK)
            }

            Preset.HEAVY_METAL.name -> {
                showPreset(Preset.HEAVY_METAL)
            }

            Preset.HIP_HOP.name -> {
                showPreset(Preset.HIP_HOP)
            }

            Preset.JAZZ.name -> {
                showPreset(Preset.JAZZ)
            }

            Preset.POP.name -> {
                showPreset(Preset.POP)
            }

            Preset.ROCK.name -> {
                showPreset(Preset.ROCK)
            }

            else -> showPreset(Preset.NORMAL)
        }
    }


    /**
     * Runs in its own coroutine. When asked, the repository write finishes before the selected
     * name is stored, so a failing write also skips the preference update. Only saveCustomPreset
     * passes true.
     */
    private fun saveSelectedPreset(preset: Preset, shouldSaveToDb: Boolean = false) {
        viewModelScope.launch {
            if (shouldSaveToDb) {
                presetRepository.insertOrUpdatePreset(preset)
            }
            localPreferencesStore.updateSelectedPreset(preset.name)
        }
    }

    /**
     * With no argument this turns reloading off, so a later custom selection keeps the current
     * bands.
     */
    fun setShouldLoadCustomPreset(shouldLoad: Boolean = false) {
        shouldLoadCustomPresetFromDb = shouldLoad
    }

    private fun showCustomPreset() {
        viewModelScope.launch {
            val uiState = _uiStateEqualizer.value;
            val preset = uiState.preset

            // Keep the band levels currently shown instead of reloading the stored custom preset
            if (!shouldLoadCustomPresetFromDb) {
                // Builds a preset named CUSTOM that carries the current band levels. This path
                // neither saves nor sends an event, so only the UI state changes.
                _uiStateEqualizer.update {
                    it.copy(preset = 
                        Preset(Preset.CUSTOM.name, preset.bandLevel)
                    )
                }
                return@launch
            }

            // The read runs on the io dispatcher. The !! expects a stored custom preset, so a null
            // result throws inside this coroutine.
            val customPreset = withContext(appCoroutineDispatchers.io) {
                presetRepository.getPresetByName(Preset.CUSTOM.name)!!
            }

            AppLog.d(this.javaClass.simpleName + ", showCustomPreset: " + customPreset);

            _uiStateEqualizer.update { it.copy(preset = customPreset) }

            // The database write is left off because this preset was just read from the
            // repository; only its name goes to preferences.
            saveSelectedPreset(customPreset)

            // Sent after the state update, so collectors that read uiStateEqualizer on this event
            // see the new preset.
            eventChannel.send(PresetStateFactory.forPreset(customPreset))


        }
    }

    fun changeProgress() {
        viewModelScope.launch {
            // send suspends, so it needs a coroutine.
            eventChannel.send(ProcessChanged)
        }
    }

    fun saveCustomPreset(preset: Preset) {
        viewModelScope.launch {
            _uiStateEqualizer.update { it.copy(preset = preset) }

            // The save runs in a separate coroutine, so the SelectCustom event below doesn't wait
            // for the database write.
            saveSelectedPreset(preset, true)

            eventChannel.send(SelectCustom(preset))
        }
    }


    fun showPreset(preset: Preset) {
        // Routes the custom preset through showCustomPreset so that the load flag decides its
        // bands.
        if (preset == Preset.CUSTOM) {
            showCustomPreset()
            return
        }

        viewModelScope.launch {
            _uiStateEqualizer.update {
                it.copy(preset = 
                    preset
                )
            }

            saveSelectedPreset(preset)

            eventChannel.send(PresetStateFactory.forPreset(preset))
        }
    }

    fun updateBassProgress(value: Int) {
        // The state changes at once and the store is called directly, outside any coroutine.
        _progressUiState.update { it.copy(bassProgress = value) }
        localPreferencesStore.updateBassProgress(value)
    }

    fun updateEnableEqualizer(enable : Boolean) {
        _enableEqualizerState.update { enable }
        localPreferencesStore.updateEnableEqualizer(enable)
    }


    fun updateOptionReverb(optionReverb: OptionReverb) {
        _reverbOptionUiState.update { optionReverb }
        // Stores the option's value rather than the option itself.
        localPreferencesStore.updateOptionReverb(optionReverb.value)
    }

    fun updateVirtualizerProgress(value: Int) {
        _progressUiState.update { it.copy(virtualizerProgress = value) }
        localPreferencesStore.updateVirtualizerProgress(value)
    }
}
