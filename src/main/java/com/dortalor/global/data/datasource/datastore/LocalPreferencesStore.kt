/*
 * Declares how the local preferences message is read and changed. The whole message comes as a
 * Flow, single fields as StateFlows that always hold a current value, and each field has its own
 * update function.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LocalPreferencesStore {

    val localePreferences: Flow<LocalPreferences>
    fun updatePauseToDetach(pauseToDetach: Boolean)
    fun scanFirstTimes(firstTimes: Boolean)
    /**
     * Only this update is suspend; the others return without suspending, so a caller cannot wait
     * for them to finish.
     */
    suspend fun saveScanOption(
        sizeQuery: Long,
        durationQuery: Long,
        authorizedList: List<String>,
        excludedFolders: List<String>
    )

    fun addFolder(path: String)
    fun removeFolder(path: String)

    val languageCode: StateFlow<String>

    fun updateLanguageCode(languageCode: String)

    fun isShuffleMode(): StateFlow<Boolean>
    fun updateShuffleMode(isShuffle: Boolean)

    val repeatMode: StateFlow<LocalPreferences.RepeatMode>

    fun updateRepeatMode(repeatMode: LocalPreferences.RepeatMode)

    val playbackParams: StateFlow<LocalPreferences.PlaybackParams>
    /**
     * speed uses the percent scale of the default in DataStoreModule, where 100 is normal speed.
     */
    fun updatePlaybackParams(speed: Int)

    fun updateEqualizerParams(values: List<Int>)
    fun updateEnableEqualizer(enable: Boolean)
    fun updateBassProgress(progress: Int)
    fun updateVirtualizerProgress(progress: Int)
    fun updateSelectedPreset(selectedPreset: String)
    fun updateOptionReverb(optionReverb: String)
    val selectedPreset: StateFlow<String>
    val pauseToDetach: StateFlow<Boolean>
    val scanOption: StateFlow<LocalPreferences.ScanOption>
    val neverShowImportLyricGuide: StateFlow<Boolean>
    fun neverShowImportLyricGuideAgain()
    fun updateSessionApp(id: Int)

    val sessionApp: StateFlow<Int>
}
