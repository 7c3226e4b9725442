/*
 * Exposes album lists to the UI and turns album actions into queue, playback and playlist changes.
 * Most actions look up an album's songs by name with a one-shot read of the repository flow, then
 * hand them to the queue manager, player manager or playlist repository. Some actions then send an
 * UpdateActionSuccess to the shared event channel, which the UI reads through eventFlow. Both
 * album lists are cached as StateFlows that start as empty lists.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AlbumRepository
import repository.ManageAllSongs
import repository.PlaylistRepository
import app.album.support.UpdateActionSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager

@HiltViewModel
class AlbumViewModel @Inject constructor(
    private val albumRepository: AlbumRepository, private val manageAllSongs: ManageAllSongs,
    private val playerMusicManager: PlayerMusicManager,
    private val queueMusicManager: PlayQueueManager,
    private val playlistRepository: PlaylistRepository,
    private val eventChannel: EventChannel<UpdateActionSuccess>
) : ViewModel() {
    /**
     * A failed result is turned into an empty list, so the UI sees no albums instead of an error.
     */
    val allAlbums = manageAllSongs.observeAllAlbums().map {
        it.getOrDefault(emptyList())
    }.stateIn(viewModelScope, StopTimeoutHolder.stopTimeoutFlow, emptyList())
    /**
     * Callers take only the first emission; it is null when the lookup fails or the flow ends
     * without emitting, and every caller then returns without doing anything.
     */
    private fun getAllSongByName(album: String) = albumRepository.observeAlbumByName(album).map {
        it.getOrNull()?.songs
    }

    val allAlbumWithSongCount = manageAllSongs.observeAllAlbumSongCounts().map {
        it.getOrDefault(emptyList())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun addToQueue(album: String){
        viewModelScope.launch {
            val queueToAdd = getAllSongByName(album).firstOrNull()?:return@launch
            queueMusicManager.appendSongs(queueToAdd)
            // The event carries the number of songs appended, so a 12-song album sends 12.
            eventChannel.send(UpdateActionSuccess(R.string.count_song_added_to_queue,queueToAdd.size))
        }

    }

    fun createPlayList(albumName:String,playlistName:String){
        viewModelScope.launch {
            val songs = getAllSongByName(albumName).firstOrNull()
            if (songs == null) return@launch
            val created = playlistRepository.createPlaylist(
                name = playlistName,
                createAt = System.currentTimeMillis(),
                artUri = null
            )
            // If creating the playlist fails, created.map { } keeps that failure as a Result of
            // Unit, so the one check below covers both steps.
            val result = if (created.isSuccess) {
                playlistRepository.addManySongPlayList(created.getOrNull()!!, songs.map { it.id })
            } else created.map { }
            // Only success sends an event, with the album's song count.
            if (result.isSuccess) {
                eventChannel.send(UpdateActionSuccess(R.string.count_song_added_to_playlist,songs.size))
            } else {
                // failures are not reported
                val error = result.errorOrNull() as AppError
            }
        }

    }

    val eventFlow get() = eventChannel.flow

    fun playAllSong(currentSongs:List<Song>){
        viewModelScope.launch {
            // An empty list returns before the player service is touched.
            if(currentSongs.isEmpty())return@launch
            playerMusicManager.startServiceIfNeed(currentSongs,0)
        }
    }

    fun playAllSongByAlbumName(album: String){
        viewModelScope.launch {
            val baseSongs = getAllSongByName(album).firstOrNull()?:return@launch
            // playAllSong launches its own coroutine, so this call returns without waiting for
            // playback to start.
            playAllSong(baseSongs)
        }
    }
    fun playNextSong(album: String){
        viewModelScope.launch {
            val baseSongs = getAllSongByName(album).firstOrNull()?:return@launch
            val playSuccess = queueMusicManager.playNext(baseSongs)
            if (playSuccess) eventChannel.send(UpdateActionSuccess(R.string.play_after_the_current_song,0))
            // When playNext returns false, no event is sent and the album's songs go to
            // startServiceIfNeed instead.
            if (!playSuccess) {
                playerMusicManager.startServiceIfNeed(baseSongs, 0)
            }
        }


    }
}
