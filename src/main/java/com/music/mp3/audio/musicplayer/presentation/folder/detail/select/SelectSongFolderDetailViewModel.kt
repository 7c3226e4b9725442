/*
 * Backs a folder song-selection screen: it shows the songs of one folder and lets the user pick
 * some to favourite, add to a playlist or delete. The init block fills the state from the
 * repository, and selectSong and selectAllSong change isSelected flags in that same state. The
 * delete methods read the current selection from uiState, while the favourite and playlist methods
 * act on the list their caller passes in. Each successful action sends an UpdateSuccess event with
 * a string resource and a count through eventChannel, and the screen collects these events from
 * eventFlow.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail.select

import android.content.Context
import android.content.IntentSender
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.AppCoroutineDispatchers
import app.folder.state.SelectSongFolderDetailUiState
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ManageAllSongs
import repository.PlaylistRepository
import player.playback.PlayQueueManager
import presentation.songs.select.UpdateSuccess

@HiltViewModel
class SelectSongFolderDetailViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playlistRepository: PlaylistRepository,
    private val playQueueManage: PlayQueueManager,
    private val eventChannel: EventChannel<UpdateSuccess>,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val mediaLocalUtil: MediaLocalUtil,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Holds the folder's songs together with their isSelected flags, and it is the only source of
     * the selection.
     */
    internal val _uiState = MutableStateFlow(SelectSongFolderDetailUiState.EMPTY)
    val uiState = _uiState.asStateFlow()
    val eventFlow get() = eventChannel.flow

    init {
        viewModelScope.launch {
            // The folder id comes from the navigation arguments. If the key is missing, an empty
            // id is passed on.
            val id = savedStateHandle.get<String>("FOLDER_DETAIL_TO_SELECT_SONG") ?: ""
            manageAllSongs.observeAllSongByFolder(id)
                .map { songs -> _uiState.value.copy(songs = songs.getOrNull().orEmpty()) }
                .collect {
                    // Each emission replaces the song list, so selection flags set locally are
                    // overwritten by whatever the emitted songs carry. When getOrNull yields null,
                    // the list becomes empty.
                    _uiState.value = it
                }
        }
    }

    /**
     * Marks every given song as a favourite in one updateListSong call.
     */
    fun addManySongToFavourite(songs: List<Song>) {
        viewModelScope.launch {
            val result = manageAllSongs.updateListSong(songs.map {
                it.copy(
                    isFavourite = true,
                )
            })
            if (result.isFailure) {
                val error = result.unwrapError()
            } else {
                // Exactly one song picks the singular string. Any other count, including zero,
                // picks the plural string with that count.
                val resourceString = if (songs.size == 1) {
                    R.string.one_song_added_to_playlist
                } else {
                    R.string.x_songs_added_to_playlist
                }
                val event = UpdateSuccess(resourceString, songs.size)
                eventChannel.send(event)
            }
        }
    }

    fun addManySongToPlayList(song: List<Song>, playListId: Long) {
        viewModelScope.launch {
            // An empty list returns before the repository is called, so no event is sent.
            if (song.isEmpty()) return@launch
            val songIds = song.map { it.id }
            val result = playlistRepository.addManySongPlayList(
                playListId,
                songIds,
            )
            if (result.isFailure) {
                val unwrapError = result.unwrapError()
            } else {
                eventChannel.send(
                    UpdateSuccess(
                        R.string.count_song_added_to_playlist,
                        songIds.size
                    )
                )
            }
        }
    }

    /**
     * Songs are added only after the playlist has been created. A failed creation ends the call
     * silently and adds nothing.
     */
    fun createPlayListWithManySong(name: String, songs: List<Song>) {
        viewModelScope.launch {
            val resultCreatePlayList = playlistRepository.createPlaylist(
                name = name,
                createAt = System.currentTimeMillis(),
            )
            if (resultCreatePlayList.isFailure) {
                return@launch
            }
            // The new playlist's id from the creation result is used as the target for the songs.
            val newPlayListId = resultCreatePlayList.getOrNull()!!
            val songsId = songs.map { it.id }
            val result = playlistRepository.addManySongPlayList(
                playlistId = newPlayListId,
                songLocation = songsId,
            )
            if (result.isFailure) {
                val unwrapError = result.unwrapError()
            } else {
            }
        }
    }

    /**
     * Deletes the songs that are currently selected in uiState, not a list supplied by the caller.
     */
    fun deleteManySongFromDatabase() {
        viewModelScope.launch {
            val songSelects = uiState.value.songs.filter { it.isSelected }
            if (songSelects.isEmpty()) return@launch
            // The songs are taken out of the play queue before the database delete. This happens
            // whether or not that delete succeeds.
            playQueueManage.removeSongs(ArrayList(songSelects))
            val result = manageAllSongs.deleteListSong(songSelects)
            if (result.isFailure) {
                val unwrapError = result.unwrapError()
            } else {
                val event = UpdateSuccess(R.string.x_song_deleted, songSelects.size)
                eventChannel.send(event)
            }
        }
    }

    /**
     * Tries to delete the selected files from device storage. If that needs user confirmation, the
     * caller gets an IntentSender to launch it.
     */
    fun deleteManySongFromDevice(context: Context, callback: (IntentSender?) -> Unit) {
        viewModelScope.launch {
            val songSelects = uiState.value.songs.filter { it.isSelected }
            if (songSelects.isEmpty()) return@launch
            withContext(appCoroutineDispatchers.io) {
                val result = mediaLocalUtil.deleteUrisFromDevice(songSelects, context)
                val success = result.first
                val intentSender = result.second
                if (success) {
                    // This starts a separate coroutine that reads the selection again at that
                    // moment. If the selection changes in the meantime, the database rows deleted
                    // can differ from the files removed.
                    deleteManySongFromDatabase()
                } else if (intentSender != null) {
                    // This runs inside the io block, so the callback is switched to the main
                    // dispatcher before it is invoked.
                    withContext(Dispatchers.Main) {
                        callback.invoke(intentSender)
                    }
                }
            }
        }
    }

    // Passing true clears the selection of every song; false selects them all.
    fun selectAllSong(isAllSelect: Boolean) {
        // getAndUpdate applies the change atomically to the state flow, and the previous value it
        // returns is ignored.
        _uiState.getAndUpdate { value ->
            val songUpdates = value.songs.map { song ->
                song.copy(
                    isSelected = !isAllSelect,
                )
            }
            value.copy(songs = songUpdates)
        }
    }

    /**
     * Flips isSelected on every song whose id matches. If no id matches, the songs keep their
     * flags and are only copied into a new list.
     */
    fun selectSong(songSelect: Song) {
        _uiState.getAndUpdate { value ->
            val songUpdates = value.songs.map { song ->
                if (song.id == songSelect.id) {
                    song.copy(
                        isSelected = !song.isSelected,
                    )
                } else {
                    song
                }
            }
            value.copy(songs = songUpdates)
        }
    }
}
