/*
 * Holds the artist screen's state and actions. It exposes each artist's song and album counts as a
 * StateFlow. Given an artist name, it takes one snapshot of that artist's songs to queue them,
 * build a playlist or start playback. Each action runs in viewModelScope, reads the first emission
 * of the artist's song flow and reports results through the event channel that the UI collects via
 * getEventFlow.
 */
package com.music.mp3.audio.musicplayer.presentation.artist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.UpdateActionSuccess
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.ArtistRepository
import repository.ManageAllSongs
import repository.PlaylistRepository

@HiltViewModel
class ArtistViewModel @Inject constructor(
    private val manageAllSongs: ManageAllSongs,
    private val artistRepository: ArtistRepository,
    private val playerMusicManager: PlayerMusicManager,
    private val queueMusicManager: PlayQueueManager,
    private val playlistRepository: PlaylistRepository,
    private val eventChannel: EventChannel<UpdateActionSuccess>,
    ) : ViewModel() {
    /**
     * Failures become an empty list and the initial value is empty, so collectors never see null;
     * upstream collection pauses per StopTimeoutHolder when unobserved.
     */
    val allArtistSongCountAndAlbumCounts = manageAllSongs.observeArtistSongCountAndAlbumCount()
        .map { it.getOrNull() ?: emptyList() }
        .stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, listOf())

    /**
     * A failed result maps to null so callers can stop with ?: return, while a successful empty
     * result stays an empty list.
     */
    private fun getAllSongByArtist(artistName: String): Flow<List<Song>?> =
        manageAllSongs.observeAllSongByArtist(artistName).map { it.getOrNull() }


    fun addToQueue(artistName: String) {
        viewModelScope.launch {
            // first() reads one snapshot instead of staying subscribed; the event carries the
            // number of appended songs.
            val songs = getAllSongByArtist(artistName).first() ?: return@launch
            (queueMusicManager as PlayQueueMusicManagerImpl).appendSongs(songs)
            eventChannel.send(UpdateActionSuccess(R.string.count_song_added_to_queue, songs.size))

        }
    }

    fun createPlayList(artistName: String, playlistName: String) {
        viewModelScope.launch {
            val songs = getAllSongByArtist(artistName).first()
            // A null (failed) or empty song list creates no playlist and sends an event with count
            // 0.
            if (songs.isNullOrEmpty()) {
                eventChannel.send(UpdateActionSuccess(R.string.the_song_is_already_in_the_playlist, 0))
                return@launch
            }

            val playlistId = playlistRepository.createPlaylist(
                name = playlistName,
                createAt = System.currentTimeMillis()
            )
            // A failed creation becomes a failed Result via map, so the success event below fires
            // only when both creation and adding songs succeed.
            val added = if (playlistId.isSuccess) {
                playlistRepository.addManySongPlayList(
                    playlistId = playlistId.getOrNull()!!,
                    songLocation = songs.map { it.id }
                )
            } else playlistId.map { }
            added.onSuccess {
                eventChannel.send(UpdateActionSuccess(R.string.count_song_added_to_playlist, songs.size))
            }

        }
    }

    fun getEventFlow() = eventChannel.flow

    fun playAllSong(currentSongs: List<Song>) {
        viewModelScope.launch {
            if (currentSongs.isEmpty()) return@launch
            playerMusicManager.startServiceIfNeed(currentSongs, 0)
        }
    }

    fun playAllSongByArtist(artistName: String) {
        viewModelScope.launch {
            // A failed lookup stops here, and playAllSong, which launches its own coroutine,
            // ignores an empty list.
            val songs = getAllSongByArtist(artistName).first() ?: return@launch
            playAllSong(songs)
        }
    }

    fun playNextSong(artistName: String) {
        viewModelScope.launch {
            val songs = getAllSongByArtist(artistName).first() ?: return@launch
            val isPlayNow = (queueMusicManager as PlayQueueMusicManagerImpl).playNext(songs)
            if (isPlayNow) eventChannel.send(UpdateActionSuccess(R.string.play_after_the_current_song, 0))
            // When playNext returns false, playback starts from the first of these songs (index
            // 0). The message above is sent only when playNext succeeded.
            if (!isPlayNow) {
                playerMusicManager.startServiceIfNeed(songs, 0)
            }
        }
    }
}
