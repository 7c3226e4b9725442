/*
 * Keeps one artist's albums and songs as state flows for a detail screen and starts playback from
 * them. The artist is read from a SavedStateHandle entry. setArtistName writes that entry, and
 * every downstream flow then switches to the new name. The song list is combined with the play
 * queue's current song. The play actions read that list's latest value and pass it to the player
 * with a start index.
 */
package com.music.mp3.audio.musicplayer.presentation.artist.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.StopTimeoutHolder
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.player.RepeatMode
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.ArtistWithSongs
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.AlbumRepository
import repository.ArtistRepository
import java.util.Random
import javax.inject.Inject

@HiltViewModel
class ArtistDetailViewModel @Inject constructor(
    private val artistRepository: ArtistRepository,
    private val albumRepository: AlbumRepository,
    private val playerMusicManager: PlayerMusicManager,
    private val playQueueManage: PlayQueueManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts as ArtistWithSongAndAlbumCount.EMPTY until a value is stored under this key, as
     * setArtistName does.
     */
    val artistNameArgs = savedStateHandle.getStateFlow(
        key = "ARTIST_TO_DETAIL_ARTIST",
        initialValue = ArtistWithSongAndAlbumCount.EMPTY
    )

    /**
     * flatMapLatest drops the previous artist's album query whenever the name changes, and a
     * failed result becomes an empty list.
     */
    val albumSongByArtistName = artistNameArgs.flatMapLatest { artistWithSongAndCount ->
        albumRepository.observeAlbumByArtistName(artistWithSongAndCount.name)
    }.map { it.getOrNull().orEmpty() }.stateIn(
        scope = viewModelScope,
        started = StopTimeoutHolder.stopTimeoutFlow,
        initialValue = emptyList()
    )

    // Marks the song currently in the play queue as playing
    val allSongByArtistName = combine(
        artistNameArgs.flatMapLatest {
            // A failed lookup gives null here, so the combined state becomes null and the play
            // actions below return without playing.
            artistRepository.observeSongsByArtistName(it.name)
        }.map { it.getOrNull() },
        (playQueueManage as PlayQueueMusicManagerImpl).currentSong
    ) { artistWithSongs, currentSong ->
        artistWithSongs?.let {
            ArtistWithSongs(
                artist = artistWithSongs.artist,
                songs = it.songs.map { s ->
                    s.copy(
                        isPlaying = s.id == currentSong?.id
                    )
                }
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = StopTimeoutHolder.stopTimeoutFlow,
        initialValue = ArtistWithSongs.EMPTY
    )


    fun playAllSong() {
        viewModelScope.launch {
            // Reads the current state value instead of collecting the flow. The casts to
            // PlayQueueMusicManagerImpl in this class assume that is the injected implementation.
            val listSong = allSongByArtistName.value?.songs?:return@launch
            playerMusicManager.startServiceIfNeed(
                songs = listSong,
                currentIndex = 0
            )
            (playQueueManage as PlayQueueMusicManagerImpl).setRepeatMode(
                RepeatMode.NO_REPEAT
            )
        }
    }

    fun playSongs(song: Song) {
        viewModelScope.launch {
            val listSong = allSongByArtistName.value?.songs?:return@launch
            // indexOf matches by equality against songs that carry the isPlaying flag, so the
            // argument should be an element of this list.
            val position = listSong.indexOf(song)
            playerMusicManager.startServiceIfNeed(
                songs = listSong,
                currentIndex = position
            )
        }
    }

    fun setArtistName(artist: ArtistWithSongAndAlbumCount) {
        savedStateHandle.set("ARTIST_TO_DETAIL_ARTIST", artist)
    }

    fun shuffleSongPlay() {
        viewModelScope.launch {
            val listSong = allSongByArtistName.value?.songs?:return@launch
            val rand = Random()
            // nextInt(size) picks an index from 0 to size - 1, for example 0 to 4 for five songs;
            // an empty list returns before playback starts.
            val key =
                if (listSong.isNotEmpty()) rand.nextInt(listSong.size) else return@launch

            playerMusicManager.startServiceIfNeed(
                songs = listSong,
                currentIndex = key
            )

            (playQueueManage as PlayQueueMusicManagerImpl).setShuffleMode(true)
        }
    }
}
