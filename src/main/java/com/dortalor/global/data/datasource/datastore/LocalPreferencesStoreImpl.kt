/*
 * Keeps the app's user settings in a DataStore holding one LocalPreferences message and exposes
 * each setting as a StateFlow. Each StateFlow maps one field out of the DataStore data stream and
 * is shared in the app-wide coroutine scope. Until the first stored message arrives, each flow
 * holds a fixed default. Writes go the other way: each setter calls updateData with a copy of the
 * current message in which one field is changed, and the new message then flows back out through
 * the StateFlows. Every setter except saveScanOption launches its write and returns at once, so a
 * read right after a call can still show the old value.
 */
package com.dortalor.global.data.datasource.datastore

import androidx.datastore.core.DataStore
import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.LocalPreferencesKt
import com.dortalor.global.data.copy
import com.dortalor.global.domain.model.Preset
import app.coroutine.AppCoroutineScopeProvider
import app.coroutine.StopTimeoutHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The injected scope must outlive every collector, because the Eagerly flows below start
 * collecting in it as soon as this instance is built.
 */
class LocalPreferencesStoreImpl @Inject constructor(
    private val localePreferencesStore: DataStore<LocalPreferences>,
    private val appCoroutineScope: AppCoroutineScopeProvider
) : LocalPreferencesStore {

    /**
     * Each access returns the DataStore data flow. Every field below maps from it, so they all
     * read one stored message, but each stateIn runs its own collection.
     */
    override val localePreferences: Flow<LocalPreferences>
        get() = localePreferencesStore.data

    /**
     * The default of speed 100 only shows until the first stored message is read; after that the
     * stored playbackParams wins.
     */
    override val playbackParams: StateFlow<LocalPreferences.PlaybackParams> =
        localePreferences.map { it.playbackParams }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Eagerly,
                LocalPreferencesKt.playbackParams { playbackSpeed = 100 }
            )

    override val repeatMode: StateFlow<LocalPreferences.RepeatMode> =
        localePreferences.map { it.repeatMode }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Eagerly,
                LocalPreferences.RepeatMode.NO_REPEAT
            )

    override val languageCode: StateFlow<String> =
        localePreferences.map { it.languageCode }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Eagerly,
                "en"
            )

    /**
     * This flow starts and stops by StopTimeoutHolder.stopTimeoutFlow rather than Eagerly, so
     * until that policy starts collecting, readers see false even if true is stored.
     */
    override val neverShowImportLyricGuide: StateFlow<Boolean> =
        localePreferences.map { it.neverShowImportLyricGuide }
            .stateIn(
                appCoroutineScope,
                StopTimeoutHolder.stopTimeoutFlow,
                false
            )

    /**
     * The default scan option keeps sizeQuery at 50, durationQuery at 30, five audio MIME types
     * and no excluded folders. It holds only until the stored scanOption arrives.
     */
    override val scanOption: StateFlow<LocalPreferences.ScanOption> =
        localePreferences.map { it.scanOption }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Eagerly,
                LocalPreferencesKt.scanOption {
                    sizeQuery = 50
                    durationQuery = 30
                    authorizedList += listOf(
                        "audio/mpeg",
                        "audio/mp3",
                        "audio/wav",
                        "audio/ogg",
                        "audio/flac"
                    )
                    excludedFolders += emptyList<String>()
                }
            )

    /**
     * This flow shares the lyric-guide start policy, so before it collects, readers get true
     * whatever is stored.
     */
    override val pauseToDetach: StateFlow<Boolean> =
        localePreferences.map { it.pauseToDetach }
            .stateIn(
                appCoroutineScope,
                StopTimeoutHolder.stopTimeoutFlow,
                true
            )

    /**
     * This flow reads the DataStore data directly and is exposed only through isShuffleMode(),
     * which hands out this same instance on every call.
     */
    private val isShuffle: StateFlow<Boolean> =
        localePreferencesStore.data.map { it.isShuffle }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Eagerly,
                false
            )

    override fun isShuffleMode(): StateFlow<Boolean> = isShuffle

    override val selectedPreset: StateFlow<String> =
        localePreferences.map { it.presetSelected }.stateIn(
            appCoroutineScope,
            SharingStarted.Eagerly,
            Preset.NORMAL.name
        )

    /**
     * -2 is what readers see before the first stored value arrives. distinctUntilChanged drops
     * repeats when some other field of the message changes.
     */
    override val sessionApp: StateFlow<Int> =
        localePreferences.map { it.sessionApp }.distinctUntilChanged().stateIn(
            appCoroutineScope,
            SharingStarted.Eagerly,
            -2,
        )

    //    saves
    override fun updatePlaybackParams(speed: Int) {
        // updateData does an atomic read-modify-write on the DataStore, so concurrent setters
        // launched here don't overwrite each other's fields.
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    // A new PlaybackParams is built with only playbackSpeed set and replaces the
                    // stored one whole.
                    this.playbackParams = LocalPreferencesKt.playbackParams {
                        // Out-of-range speeds fall back to 100: 0 or 250 stores 100, while 150 is
                        // stored as given.
                        playbackSpeed =
                            if (speed < 1 || speed > 200) 100 else speed
                    }
                }
            }
        }
    }

    override fun updateRepeatMode(modeRepeat: LocalPreferences.RepeatMode) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.repeatMode = modeRepeat
                }
            }
        }
    }

    override fun updateLanguageCode(languageCode: String) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.languageCode = languageCode
                }
            }
        }
    }

    /**
     * This setter only ever sets the flag to true; no setter shown can turn it off again.
     */
    override fun neverShowImportLyricGuideAgain() {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.neverShowImportLyricGuide = true
                }
            }
        }
    }

    override fun scanFirstTimes(scan: Boolean) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.isFirstTimeScan = scan
                }
            }
        }
    }

    override fun addFolder(folderString: String) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    // The check reads the snapshot passed to updateData, so hiding a folder that
                    // is already hidden leaves the list unchanged and never creates duplicates.
                    if (!preferences.nameFolderList.contains(folderString)) {
                        this.nameFolder += folderString
                    }
                }
            }
        }
    }

    override fun removeFolder(folderName: String) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    // filter makes a separate list before clear(), so the kept names survive.
                    // Every copy of the name goes, so removing "a" from ["a","b","a"] leaves
                    // ["b"].
                    val remaining = this.nameFolder.filter { it != folderName }
                    this.nameFolder.clear()
                    this.nameFolder += remaining
                }
            }
        }
    }

    /**
     * Unlike the other setters, this suspends in the caller's coroutine, so when it returns the
     * new scan option has been written or updateData has thrown.
     */
    override suspend fun saveScanOption(
        sizeQuery: Long,
        durationQuery: Long,
        authorizedList: List<String>,
        excludedFolders: List<String>
    ) {
        localePreferencesStore.updateData { preferences ->
            preferences.copy {
                // A fresh ScanOption builder starts with empty lists, so the += below stores
                // exactly the lists passed in and replaces the saved lists.
                this.scanOption = LocalPreferencesKt.scanOption {
                    this.sizeQuery = sizeQuery
                    this.durationQuery = durationQuery
                    this.authorizedList += authorizedList
                    this.excludedFolders += excludedFolders
                }
            }
        }
    }

    override fun updatePauseToDetach(pauseToDetach: Boolean) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.pauseToDetach = pauseToDetach
                }
            }
        }
    }

    /**
     * Readers see the change through isShuffleMode() once DataStore emits the updated message.
     */
    override fun updateShuffleMode(isShuffle: Boolean) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.isShuffle = isShuffle
                }
            }
        }
    }

    override fun updateVirtualizerProgress(progress: Int) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy { this.virtualizerProgress = progress }
            }
        }
    }

    override fun updateOptionReverb(option: String) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy { this.optionReverb = option }
            }
        }
    }

    override fun updateBassProgress(progress: Int) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy { this.bassProgress = progress }
            }
        }
    }

    /**
     * The band list is replaced whole by the given levels in order; an empty list stores no bands.
     */
    override fun updateEqualizerParams(params: List<Int>) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.equalizerParams = LocalPreferencesKt.equalizerParams {
                        this.bandLevel += params
                    }
                }
            }
        }
    }

    override fun updateEnableEqualizer(enable: Boolean) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy { this.enableEqualizer = enable }
            }
        }
    }

    override fun updateSelectedPreset(presetName: String) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.presetSelected = presetName
                }
            }
        }
    }

    /**
     * Storing the same value again still writes, but sessionApp's distinctUntilChanged emits
     * nothing new.
     */
    override fun updateSessionApp(sessionApp: Int) {
        appCoroutineScope.launch {
            localePreferencesStore.updateData { preferences ->
                preferences.copy {
                    this.sessionApp = sessionApp
                }
            }
        }
    }

    init {
        appCoroutineScope.launch {
            launch {
            }
        }
        appCoroutineScope.launch {
            launch {
            }
        }
        appCoroutineScope.launch {
            launch {
            }
        }
        appCoroutineScope.launch {
            launch {
            }
        }
        appCoroutineScope.launch {
            launch {
            }
        }
        appCoroutineScope.launch {
            launch {
            }
        }
    }
}
