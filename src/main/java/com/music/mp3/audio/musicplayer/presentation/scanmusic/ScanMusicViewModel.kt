package com.music.mp3.audio.musicplayer.presentation.scanmusic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scanmusic.ScanMusicQueueUpdater
import app.scanmusic.ScanMusicUiState
import app.scanmusic.ScanOption
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import player.playback.PlayQueueManager
import repository.ScanFolderRepository

@HiltViewModel
class ScanMusicViewModel @Inject constructor(
    private val scanFolderRepository: ScanFolderRepository,
    private val localPreferencesStore: LocalPreferencesStore,
    val playQueueManager: PlayQueueManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        ScanMusicUiState(
            durationOption = ScanMusicUiState.defaultDurationOptions,
            sizeOption = ScanMusicUiState.defaultSizeOptions,
            formatOption = ScanMusicUiState.defaultFormatOptions
        )
    )
    val uiState: StateFlow<ScanMusicUiState> = _uiState.asStateFlow()
    /**
     * Needs the injected manager to be a PlayQueueMusicManagerImpl; any other implementation makes
     * this cast throw ClassCastException.
     */
    val currentSong
        get() = (playQueueManager as PlayQueueMusicManagerImpl).currentSong

    init {
        viewModelScope.launch {
            // Reapplied on every emission. Size and duration match by exact value. A format option
            // is marked when the cached formats contain all of its values.
            localPreferencesStore.scanOption.collect { cachedScanOption ->
                _uiState.update {
                    it.copy(
                        sizeOption = it.sizeOption.map { item ->
                            item.copy(selected = item.value == cachedScanOption.size)
                        },
                        formatOption = it.formatOption.map { item ->
                            item.copy(isSelected = cachedScanOption.format.containsAll(item.value))
                        },
                        durationOption = it.durationOption.map { item ->
                            item.copy(selected = item.value == cachedScanOption.duration)
                        }
                    )
                }
            }
        }
    }

    /**
     * Single choice matched by contentRes, so exactly the tapped option stays selected.
     */
    fun selectSize(scanMusicOption: ScanOption) {
        _uiState.update {
            it.copy(
                sizeOption = it.sizeOption.map { item ->
                    item.copy(selected = item.contentRes == scanMusicOption.contentRes)
                }
            )
        }
    }

    fun selectFormat(scanMusicOption: ScanOption) {
        _uiState.update {
            it.copy(
                formatOption = it.formatOption.map { item ->
                    item.copy(
                        isSelected = if (item.contentRes == scanMusicOption.contentRes) {
                            // Formats are multi-select: only the tapped option flips, others keep
                            // their state.
                            !item.isSelected
                        } else item.isSelected
                    )
                }
            )
        }
    }

    fun selectDuration(scanMusicOption: ScanOption) {
        _uiState.update {
            it.copy(
                durationOption = it.durationOption.map { item ->
                    item.copy(selected = item.contentRes == scanMusicOption.contentRes)
                }
            )
        }
    }

    fun scanMusic() {
        // Falls back to 50 when no size option is selected. Duration falls back to 30 the same
        // way.
        val size = uiState.value.sizeOption.firstOrNull {
            it.selected
        }?.value ?: 50L

        val minDuration = uiState.value.durationOption.firstOrNull {
            it.selected
        }?.value ?: 30L

        // Each format option holds a list of values; flattening merges them, giving an empty list
        // when none is selected.
        val formats = uiState.value.formatOption.filter {
            it.isSelected
        }.map {
            it.value
        }.flatten()

        viewModelScope.launch {
            localPreferencesStore.saveScanOption(
                size = size,
                duration = minDuration,
                format = formats,
                musicGenres = emptyList()
            )
            // Runs in the same coroutine after saveScanOption returns, so the scan starts only
            // once the options are saved.
            scanFolderRepository.scanAndRemoveIfNeed(
                ScanMusicQueueUpdater(this@ScanMusicViewModel)
            )
        }
    }

}
