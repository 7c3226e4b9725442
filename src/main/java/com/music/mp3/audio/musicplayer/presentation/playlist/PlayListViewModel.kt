/*
 * Drives the playlist screen by turning four song streams into counts for four built-in playlist
 * entries, exposing the user's own playlists, and running playlist actions. The actions are
 * create, delete, rename, queue and play. Each action runs in viewModelScope. Results go out as
 * one-shot events through eventChannel, which the UI reads via eventFlow. Actions that act on a
 * playlist load its songs once, taking the first emission of a repository flow instead of
 * observing it.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.CreatePlaylistFailed
import app.playlist.CreatePlaylistSuccess
import app.playlist.PlaylistUiState
import app.playlist.UpdateActionSuccess
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import app.coroutine.StopTimeoutHolder
import app.playlist.PlaylistEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.ManageAllSongs
import repository.PlaylistRepository
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager

@HiltViewModel
class PlayListViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val playlistRepository: PlaylistRepository,
    private val queueMusicManager: PlayQueueManager,
    private val playerMusicManager: PlayerMusicManager,
    private val eventChannel: EventChannel<PlaylistEvent>
) :
    ViewModel() {

    /**
     * Started eagerly, unlike the next three, which share the sharing policy held by
     * StopTimeoutHolder; each begins as an empty list until its source emits.
     */
    private val addLastAddedSongs = manageAllSongs.observeLastAddedSongs()
        .map { it.toPlayListSongDomain(PlayListFlowType.ADD_LASTED_SONG) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val songMostPlayed = manageAllSongs.observeMostPlayedSongs()
        .map { it.toPlayListSongDomain(PlayListFlowType.MOST_PLAYED) }
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())


    private val allSongRecent = manageAllSongs.observeRecentSongs()
        .map { it.toPlayListSongDomain(PlayListFlowType.RECENT_SONG) }
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    /**
     * These four flows feed the combine below. It pairs each list's size with an option in fixed
     * order: favorite, recent, most played, last added. For example, 5 favorites gives MY_FAVORITE
     * with a count of 5. PlayListOption.options is the state until the first combined value
     * arrives.
     */
    private val allSongFavorite = manageAllSongs.observeFavoriteSongs()
        .map { it.toPlayListSongDomain(PlayListFlowType.MY_FAVORITE) }
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())


    // uiPlaylistOptionState
    val uiPlaylistOptionState = combine(
        allSongFavorite,
        allSongRecent,
        songMostPlayed,
        addLastAddedSongs,
    ) { list2, list3, list4, list5 ->
        PlaylistUiState(listOf(
            MenuOptionIndex.MY_FAVORITE to list2.size,
            MenuOptionIndex.RECENT_PLAYED to list3.size,
            MenuOptionIndex.MOST_PLAYED to list4.size,
            MenuOptionIndex.LASTED_ADDED to list5.size
        ).map { PlayListOption(it.first, it.second) })


    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PlaylistUiState(PlayListOption.options)
    )

    /**
     * A failed repository Result becomes an empty list, so a load failure looks the same as having
     * no playlists.
     */
    val myPlayListSongCounts = playlistRepository.observeAllPlaylists().map {
        it.getOrNull() ?: emptyList()
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())

    /**
     * Emits null when the Result fails. Callers take firstOrNull and return on null, so a failed
     * lookup, or a flow that ends without emitting, does nothing and sends no event.
     */
    private fun getAllSongByPlaylistId(playlistId: Long): Flow<List<Song>?> {
        return playlistRepository.observeAllSongPlaylistsById(playlistId).map {
            it.getOrNull()
        }
    }

fun addToQueue(playlistId: Long){
    viewModelScope.launch {
        val songs = getAllSongByPlaylistId(playlistId).firstOrNull() ?: return@launch
        queueMusicManager.appendSongs(songs)
        // The event carries the number of songs appended; a 12-song playlist sends 12 with the
        // string resource.
        eventChannel.send(UpdateActionSuccess(R.string.count_song_added_to_queue, songs.size))
    }
}

    fun createPlayList(name: String) {
        viewModelScope.launch {
            // The creation time is the current wall-clock milliseconds and the art URI starts as
            // null. On success the event carries whatever value the Result held.
            val result = playlistRepository.createPlaylist(name, System.currentTimeMillis(), null)
            result.fold(
                onSuccess = {
                    eventChannel.send(CreatePlaylistSuccess(it))
                },
                onFailure = {
                    eventChannel.send(CreatePlaylistFailed.INSTANCE)
                }
            )
        }
    }


    /**
     * The result of the deletion is not checked and no event is sent.
     */
    fun deletePlaylist(playlistId: Long) {
        viewModelScope.launch {

            playlistRepository.deletePlaylist(playlistId)
        }
    }

    /**
     * The callback gets true when the name is free. The match ignores case, so "Rock" clashes with
     * "rock". If the repository fails or emits nothing, the callback is never called. The launched
     * Job is returned.
     */
    fun existPlaylistName(name: String, callback: (Boolean) -> Unit) = viewModelScope.launch {
       val result =  playlistRepository.observeAllPlaylists().firstOrNull()
        result?.fold(
            onSuccess = { playlists ->
                val checking = playlists.findLast { it.playlistName
                    .lowercase().equals(name.lowercase()) }
                if (checking == null){
                    callback(true)
                }else{

                    callback(false)
                }
            },
            onFailure = { }
        )

    }




    /**
     * This is a getter, so every access reads eventChannel.flow again.
     */
    val eventFlow get() = eventChannel.flow

    fun playAllSong(currentSongs: List<Song>) {
        viewModelScope.launch {
            // An empty list starts nothing; otherwise playback starts from index 0.
            if (currentSongs.isEmpty()) return@launch
            playerMusicManager.startServiceIfNeed(currentSongs, 0)
        }
    }

    fun playAllSongByPlaylistId(playlistId: Long) {
        viewModelScope.launch {
            val songs = getAllSongByPlaylistId(playlistId).firstOrNull() ?: return@launch
            // This call launches a second coroutine, and an empty playlist is dropped by its empty
            // check.
            playAllSong(songs)
        }
    }

    /**
     * The confirmation is sent only when playNext succeeds; otherwise playback falls back to a new queue.
     */
    fun playNextSong(playlistId: Long) {
        viewModelScope.launch {
            val songs = getAllSongByPlaylistId(playlistId).firstOrNull() ?: return@launch
            val isSuccess = queueMusicManager.playNext(songs)
            if (isSuccess) eventChannel.send(UpdateActionSuccess(R.string.play_after_the_current_song, 0))
            // Nothing is playing yet, so start playback with these songs
            if (!isSuccess) {
                playerMusicManager.startServiceIfNeed(songs, 0)
            }
        }
    }
    /**
     * Only the name changes; the stored creation time and art URI are passed back unchanged. This
     * call checks no names, so duplicates are caught only if existPlaylistName is called first.
     */
    fun renamePlaylist(name: String, playlist: PlaylistWithSongCount) {
        viewModelScope.launch {
            playlistRepository.updatePlaylist(
                playlistId = playlist.playlistId,
                name = name,
                createAt = playlist.createdAt,
                artUri = playlist.artUri
            )

        }
    }

}
