/*
 * Backs a multi-select song screen: it mirrors the song library into a state flow with every song
 * unselected, lets the screen toggle selection per song or for all songs, and runs bulk actions on
 * the chosen songs. Each action launches in viewModelScope and calls the playlist repository, song
 * manager, player, queue or media helper. On success it sends an UpdateSuccess event with a string
 * resource and a count through the event channel, which the screen reads via eventFlow. Deleting
 * from the device first goes through the media helper, then either removes the songs from the
 * database or passes a consent IntentSender back to the caller.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select

import android.content.Context
import android.content.IntentSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
import app.coroutine.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.ManageAllSongs
import repository.PlaylistRepository
import presentation.songs.select.SelectSongDetailUiState
import presentation.songs.select.UpdateSuccess

@HiltViewModel
class SelectSongDetailViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playerMusicManager: PlayerMusicManager,
    private val playlistRepository: PlaylistRepository,
    private val playQueueManage : PlayQueueManager,
    private val eventChannel: EventChannel<UpdateSuccess>,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val mediaLocalUtil: MediaLocalUtil
) : ViewModel() {

    private val _uiState = MutableStateFlow(SelectSongDetailUiState.EMPTY)
    val uiState: StateFlow<SelectSongDetailUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the whole song list and sets every selection to false, so a
            // library change during selection clears the user's picks; a failed result becomes an
            // empty list.
            manageAllSongs.observeAllSongs()
                .map { songs ->
                    songs.getOrNull().orEmpty().map { it.copy(isSelected = false) }
                }
                .collect { listSongSelect ->
                    _uiState.update {
                        it.copy(
                            songs = listSongSelect
                        )
                    }
                }
        }
    }

    /**
     * Only the song with a matching id is flipped, so the caller's instance need not be the one
     * held in state.
     */
    fun selectSong(songSelect: Song) {
        _uiState.update { state ->
            state.copy(songs = state.songs.map {
                if (it.id == songSelect.id) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it
                }
            })
        }
    }


    /**
     * The flag is inverted: true unselects every song and false selects every song, so the caller
     * passes the current all-selected status to flip it. For example, with three songs all
     * selected, passing true leaves all three unselected.
     */
    fun selectAllSong(isSelectAll: Boolean) {
        _uiState.update { state ->
            state.copy(songs = state.songs.map {
                it.copy(isSelected = !isSelectAll)
            }
            )
        }
    }

    val eventFlow
        get() = eventChannel.flow


    fun addManySongToPlayList(song: List<Song>, idPlayList: Long) {
        viewModelScope.launch {
            // An empty list returns before the repository call, so no event is sent.
            if (song.isEmpty()) {
                return@launch
            }
            val songIdList = song.map { tempSong ->
                tempSong.id
            }
            val a = playlistRepository.addManySongPlayList(
                playlistId = idPlayList,
                songLocation = songIdList
            )
            // The event count is the number of ids passed in, not a count the repository reports
            // back.
            a.onSuccess {
                eventChannel.send(
                    UpdateSuccess(
                        R.string.count_song_added_to_playlist,
                        songIdList.size
                    )
                )
            }.onFailure {
                it as? AppError
            }

        }
    }

    /**
     * Creates the playlist with the current time and no art, then adds the songs under the
     * returned id. Songs are added only if creation succeeds, and an empty list still creates the
     * playlist.
     */
    fun createPlayListWithManySong(name: String, songs: List<Song>) {
        viewModelScope.launch() {
            playlistRepository.createPlaylist(
                name = name,
                createAt = System.currentTimeMillis(),
                artUri = null
            ).onSuccess { playlistId ->
                val songIdList = songs.map {
                    it.id
                }
                playlistRepository.addManySongPlayList(
                    playlistId = playlistId,
                    songLocation = songIdList
                ).onSuccess {
                    eventChannel.send(
                        UpdateSuccess(
                            R.string.count_song_added_to_playlist,
                            songs.size
                        )
                    )
                }.onFailure {
                    it as? AppError
                }
            }.onFailure {
                it as? AppError
            }
        }
    }
    fun playAllSelectedSong(){
        viewModelScope.launch {
            val listSongSelect = uiState.value.songs.filter { it.isSelected }
            if (listSongSelect.isEmpty()) return@launch
            // Selected songs keep list order, and playback starts from index 0, the first selected
            // song.
            playerMusicManager.startServiceIfNeed(listSongSelect,0)
        }
    }

    fun addManySongToFavourite(songs: List<Song>) {
        viewModelScope.launch() {
            var songSub = songs;
            val songIdList =  songs
            // Every passed song is copied with isFavourite set to true and written back as one
            // list; songIdList is the original list and is used only for its size.
            songSub = songSub.map {tempSong ->
                tempSong.copy(isFavourite = true)
            }

            val a = manageAllSongs.updateListSong(songSub)
            a.onSuccess {
                // The singular resource is used for exactly one song and the plural one otherwise,
                // so an empty list sends the plural resource with a count of 0.
                eventChannel.send(
                    UpdateSuccess(
                        if (songIdList.size == 1) R.string.one_song_added_to_playlist else R.string.x_songs_added_to_playlist,
                        songIdList.size
                    )
                )
            }.onFailure {
                it as? AppError
            }

        }
    }

    fun deleteManySongFromDatabase() {
        viewModelScope.launch() {
            val listSongSelect = uiState.value.songs.filter { it.isSelected }
            if (listSongSelect.isEmpty()) {
                return@launch
            }
            // The queue is cleared first, so these songs leave the play queue even if the database
            // delete then fails.
            playQueueManage.removeSongs(ArrayList(listSongSelect))
            val a = manageAllSongs.deleteListSong(listSongSelect)
            a.onSuccess {
                eventChannel.send(
                    UpdateSuccess(
                        R.string.x_song_deleted,
                        listSongSelect.size
                    )
                )
            }.onFailure {
                it as? AppError
            }
        }
    }

    fun deleteManySongFromDevice(context: Context, callback: (IntentSender) -> Unit) {
        viewModelScope.launch() {
            val listSongSelect = uiState.value.songs.filter { it.isSelected }
            if (listSongSelect.isEmpty()) {
                return@launch
            }
            // The media deletion runs on the IO dispatcher, and the selection is read before the
            // switch.
            withContext(appCoroutineDispatchers.io) {
                // first: deleted right away; second: request to hand to the caller when the system needs consent
                val a = mediaLocalUtil.deleteUrisFromDevice(
                    listSongSelect, context
                )
                if (a.first) {
                    // This launches a separate coroutine that reads the selection from uiState
                    // again instead of reusing listSongSelect; when consent is needed, no database
                    // rows are removed here.
                    deleteManySongFromDatabase()
                } else {
                    // The callback is switched to the main dispatcher before it is invoked.
                    a.second?.let { accessIntent ->
                        withContext(appCoroutineDispatchers.main) { callback(accessIntent) }
                    }
                }
            }
        }

    }
}
