/*
 * View model for importing a song's lyric from copied text. It listens for clipboard changes and
 * exposes the latest non-empty text through copyTextState. It saves a lyric only to the song
 * captured by the last updateCurrentSong call, and reports the outcome as a one-shot SUCCESS or
 * FAIL event on eventFlow. The clipboard listener is added in init and removed in onCleared.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.lyric.NeverShowImportLyricGuideCollector
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.ManageAllSongs
import player.playback.PlayQueueManager

@HiltViewModel
class LyricViewModel  @Inject constructor(
    private val manageSongRepository: ManageAllSongs,
    private val playQueueMusicManager: PlayQueueManager,
    private val localPreferencesStore: LocalPreferencesStore,
    private val eventChannel: EventChannel<ImportLyricUiState>,
    @ApplicationContext context: Context,
) : ViewModel() {
    val eventFlow: Flow<ImportLyricUiState>
        get() = eventChannel.flow

    /**
     * Snapshot taken by updateCurrentSong; later track changes are not seen until that method is
     * called again.
     */
    private var currentSong: Song? = null
    /**
     * Exposed as a plain field with no getter; shouldShowImportLyricGuide() returns the same
     * value.
     */
    @JvmField
    var shouldShowImportLyricGuide = false

    /**
     * An empty string means no pending text; it is cleared by resetCopyTextState and after a
     * successful save.
     */
    private val _copyTextState = MutableStateFlow("")
    val copyTextState: StateFlow<String> = _copyTextState.asStateFlow()

    private var clipboardManager: ClipboardManager
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener

    init {
        // Collection lasts as long as viewModelScope, so the preference is observed until the view
        // model is cleared.
        viewModelScope.launch {
            localPreferencesStore.neverShowImportLyricGuide.collect(NeverShowImportLyricGuideCollector(this@LyricViewModel))
        }

        // clipboard
        clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
        // Only the first clip item is read, and null or empty text keeps the previous value, so
        // copying something without text does not clear it.
        clipListener = ClipboardManager.OnPrimaryClipChangedListener {
            val data = clipboardManager.primaryClip
            if (data != null) {
                val item = data.getItemAt(0)
                if (item != null) {
                    val text = item.text
                    if (!text.isNullOrEmpty()) {
                        _copyTextState.update { text.toString() }
                    }
                }
            }
        }
        clipboardManager.addPrimaryClipChangedListener(clipListener)
    }

    fun neverShowImportLyricGuideAgain() {
        localPreferencesStore.neverShowImportLyricGuideAgain()
    }

    fun resetCopyTextState() {
        _copyTextState.update { "" }
    }

    fun shouldShowImportLyricGuide(): Boolean = shouldShowImportLyricGuide

    fun updateCurrentSong() {
        // The cast requires the injected manager to be PlayQueueMusicManagerImpl; any other
        // implementation throws ClassCastException.
        this.currentSong = (playQueueMusicManager as PlayQueueMusicManagerImpl).currentSong.value
    }

    fun updateSongLyric(lyric: String) {
        // A lyric of "-" is ignored with no event sent.
        if (lyric == "-") return
        if (currentSong == null) {
            viewModelScope.launch {
                eventChannel.send(ImportLyricUiState.FAIL)
            }
            return
        }
        viewModelScope.launch {
            val song = currentSong ?: return@launch
            val updateSong = song.copy(lyric = lyric)
            // The repository is written first, then the queue's copy, so the playing song matches
            // the stored one before SUCCESS is sent and the copied text is cleared.
            manageSongRepository.updateSong(updateSong)
            (playQueueMusicManager as PlayQueueMusicManagerImpl).updateSong(updateSong)
            eventChannel.send(ImportLyricUiState.SUCCESS)
            _copyTextState.update { "" }
        }
    }

    override fun onCleared() {
        clipboardManager.removePrimaryClipChangedListener(clipListener)
        super.onCleared()
    }

}
