/*
 * Backs the folder screen: it groups every song by its folder name into song counts, then splits
 * those folders into a visible list and a hidden list using a set of folder names stored in local
 * preferences. Both lists are built by combining the same two state flows, so hiding or showing a
 * name moves a folder from one list to the other without reloading songs. Each folder action looks
 * up that folder's songs once, hands them to the queue, playlist or player managers, and reports
 * results as messages on the event channel returned by getEventFlow.
 */
package com.music.mp3.audio.musicplayer.presentation.folder

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.domain.model.FolderType
import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import folder.FolderEvent
import folder.FolderMessage
import app.folder.FolderOption
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.ManageAllSongs
import repository.PlaylistRepository
import javax.inject.Inject

@HiltViewModel
class FolderViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val manageAllSongs: ManageAllSongs,
    private val playlistRepository: PlaylistRepository,
    private val playerMusicManager: PlayerMusicManager,
    private val queueMusicManager: PlayQueueManager,
    private val localPreferencesStore: LocalPreferencesStore,
    private val eventChannel: EventChannel<FolderEvent>
) : ViewModel() {
    /**
     * Built once at construction with count 0 and never recomputed, so these entries always sit
     * after the visible folders whatever songs exist.
     */
    private val defaultFolders = listOf(
        FolderOption(
            FolderWithSongCount(
                name = context.getString(R.string.internal_storage),
                count = 0,
                folderType = FolderType.INTERNAL_STORAGE
            ), true
        ),
        FolderOption(
            FolderWithSongCount(
                name = context.getString(R.string.hidden_folders),
                count = 0,
                folderType = FolderType.HIDDEN_FOLDER
            ), true
        )
    )
    /**
     * Started eagerly so the hidden names load as soon as the view model exists; the initial null
     * is treated as an empty list below, so nothing is hidden until preferences arrive.
     */
    private val observeLocalPreferencesFolder = localPreferencesStore.localePreferences
        .map { it.nameFolderList }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A failed song result becomes an empty list, giving no folders. groupBy keeps
     * first-appearance order, so songs in folders A, B, A give A with count 2, then B with count
     * 1.
     */
    private val groupSongFolder = manageAllSongs.observeAllSongs()
        .map { songs ->
            songs.getOrNull().orEmpty().groupBy { it.folder }.map { (folderName, folderSongs) ->
                FolderWithSongCount(
                    name = folderName,
                    count = folderSongs.size,
                    folderType = FolderType.NORMAL_FOLDER
                )
            }
        }
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    // Visible folders first, followed by the fixed default entries.
    val getAllFolderSubtractHideFolder =
        combine(observeLocalPreferencesFolder, groupSongFolder) { hiddenSet, folders ->
            val filteredFolders = folders
                .filter { folder -> !(hiddenSet ?: emptyList()).contains(folder.name) }
                .map { FolderOption(it, true) }
            filteredFolders + defaultFolders
        }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, defaultFolders)
    /**
     * Holds plain folder counts, not options, and only hidden names that still have songs; a
     * hidden name with no songs appears in neither list.
     */
    val getAllFolderWithHideFolder =
        combine(observeLocalPreferencesFolder, groupSongFolder) { hiddenSet, folders ->
            folders.filter { folder -> (hiddenSet ?: emptyList()).contains(folder.name) }
        }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    /**
     * Each call builds a new flow, and callers read only its first emission; a failed lookup
     * yields an empty list rather than null.
     */
    private fun getAllSongByName(name: String) = manageAllSongs.observeAllSongByFolder(name)
        .map { it.getOrNull().orEmpty() }

    fun addToQueue(name: String) {
        viewModelScope.launch {
            // The early return fires only if the flow completes without emitting, so an empty
            // folder still appends nothing and reports a count of 0.
            val listSong = getAllSongByName(name).firstOrNull() ?: return@launch
            queueMusicManager.appendSongs(listSong)
            eventChannel.send(FolderMessage(R.string.count_song_added_to_queue, listSong.size))
        }
    }

    fun createPlayList(folderName: String, playlistName: String) {
        viewModelScope.launch {
            val listSong = getAllSongByName(folderName).firstOrNull() ?: return@launch
            val listSongId = listSong.map { it.id }
            // The playlist is filled only after creation succeeds, using the value it returns; the
            // message needs both steps to succeed, and either failure sends nothing.
            playlistRepository.createPlaylist(
                name = playlistName,
                createAt = System.currentTimeMillis(),
                artUri = null
            ).onSuccess {
                playlistRepository.addManySongPlayList(it, listSongId).onSuccess {
                    eventChannel.send(FolderMessage(R.string.count_song_added_to_playlist, listSongId.size))
                }.onFailure {

                }

            }.onFailure {

            }
        }
    }

    fun getEventFlow() = eventChannel.flow

    /**
     * Null names are ignored; adding the name to preferences drives the folder out of the visible
     * list through the combined flows above.
     */
    fun hideFolder(name: String?) {
        if (name == null) return
        localPreferencesStore.addFolder(name)
    }

    /**
     * An empty list returns without touching the player, and playback always starts from the first
     * song.
     */
    fun playAllSong(currentSongs: List<Song>) {
        viewModelScope.launch {
            if (currentSongs.isEmpty()) return@launch
            playerMusicManager.startServiceIfNeed(currentSongs, 0)
        }
    }

    fun playAllSongByFolder(name: String) {
        viewModelScope.launch {
            val listSong = getAllSongByName(name).firstOrNull() ?: return@launch
            // playAllSong launches its own coroutine, so this returns before playback starts.
            playAllSong(listSong)
        }
    }

    fun playNextSong(name: String) {
        viewModelScope.launch {
            val listSong = getAllSongByName(name).firstOrNull() ?: return@launch
            val isSuccess = queueMusicManager.playNext(listSong)
            // When playNext reports false, the folder's songs are started from the first song
            // instead.
            if (!isSuccess) playerMusicManager.startServiceIfNeed(listSong, 0)
            // Sent only when playNext succeeded, not when the queue was replaced.
            if (isSuccess) eventChannel.send(FolderMessage(R.string.play_after_the_current_song, 0))
        }
    }

    /**
     * Removing the name from preferences puts the folder back into the visible list.
     */
    fun showFolder(name: String?) {
        if (name == null) return
        localPreferencesStore.removeFolder(name)
    }
}
