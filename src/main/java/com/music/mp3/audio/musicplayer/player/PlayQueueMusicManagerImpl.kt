/*
 * Keeps the play queue as an ordered song list plus a set of its ids, and tells every registered
 * PlayQueueListener about each append, move, removal, update, new queue or clear. Membership
 * checks go to the id set first, and the list is searched only after that. The current song is
 * held in a StateFlow, and refreshCurrentSongIndex publishes its position on a replaying event
 * flow. Repeat mode is saved to the preferences store and mirrored in repeatModeFlow, while
 * shuffle mode is both read from and written to the store.
 */
package com.music.mp3.audio.musicplayer.player

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.service.MusicPlayerService
import app.coroutine.AppCoroutineScopeProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.AppLog
import player.playback.PlayQueueListener
import player.playback.PlayQueueManager
import player.playback.RepeatModeCollector
import java.util.TreeSet

class PlayQueueMusicManagerImpl(
    private val localPreferencesStore: LocalPreferencesStore,
    private val appCoroutineScope: AppCoroutineScopeProvider
) : PlayQueueManager {
    override val songs = mutableListOf<Song>()
    /**
     * Mirrors the ids in songs, so each method that adds or removes songs changes both; a song
     * whose id is already here counts as queued.
     */
    private val songIds = TreeSet<String>()
    val listeners = mutableListOf<PlayQueueListener>()
    private val currentSongFlow = MutableStateFlow<Song?>(null)
    override val currentSong: StateFlow<Song?> = currentSongFlow.asStateFlow()
    /**
     * With replay = 1, a collector that subscribes late still gets the last index emitted.
     */
    private val songChangeEvents: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)
    override val songChangeEventsReadOnly = songChangeEvents.asSharedFlow()
    @JvmField
    val repeatModeFlow = MutableStateFlow(RepeatMode.NO_REPEAT)

    init {
        // At construction the queue is empty and no song is current, so the first index emitted is
        // -1.
        appCoroutineScope.launch { refreshCurrentSongIndex() }
        // The stored repeat mode is restored, and followed, through RepeatModeCollector.
        appCoroutineScope.launch { localPreferencesStore.repeatMode.collect(RepeatModeCollector(this@PlayQueueMusicManagerImpl)) }
    }

    override val repeatMode: StateFlow<RepeatMode> = repeatModeFlow.asStateFlow()
    override val shuffleMode = localPreferencesStore.isShuffleMode()
    /**
     * The stream volume and its maximum, as VolumeObserver reports them through QueueStateUpdater.
     */
    val volumeState = MutableStateFlow(Pair(0, 0))

    override fun appendSongs(songs1: List<Song>): Boolean {
        // Songs are filtered only against ids already queued; for example, with a queue of {a, b},
        // appending [b, c] adds just c and returns true, while [a, b] returns false and calls no
        // listener.
        val newSongs = songs1.filter { !songIds.contains(it.id) }
        if (newSongs.isEmpty()) return false
        newSongs.forEach {
            songs.add(it)
            songIds.add(it.id)
        }
        listeners.forEach { it.onAppend(newSongs, false) }
        return true
    }

    override fun playNext(songs: List<Song>): Boolean {
        val currentSong = currentSongFlow.value
        val currentIndex = this.songs.indexOf(currentSong)
        // Only an empty queue is refused; if the current song is not in the list, currentIndex is
        // -1 and the songs are placed from index 0.
        if (currentIndex == -1 && this.songs.isEmpty()) return false

        val newSongs = mutableListOf<Song>()
        val moveSongs = mutableListOf<Song>()
        songs.forEach {
            // Songs already queued are moved instead of added twice, and the current song is left
            // where it is.
            if (songIds.contains(it.id)) {
                if (it.id != currentSong?.id) {
                    moveSongs.add(it)
                }
            } else {
                newSongs.add(it)
            }
        }
        var newIndex = currentIndex + 1

        moveSongs.forEach { moveSong ->
            val oldIndex = this.songs.indexOfFirst { it.id == moveSong.id }
            if (oldIndex != -1) {
                this.songs.removeAt(oldIndex)
                // Removing an earlier song shifts the later ones down by one, so the target moves
                // down too; for example, with [a, b, c, d], c current and a moved, newIndex 3
                // becomes 2, giving [b, c, a, d].
                if (oldIndex < newIndex) newIndex--

                this.songs.add(newIndex, moveSong)
                listeners.forEach { it.onMove(oldIndex, newIndex) }
                newIndex++
            }
        }

        // New songs go after the moved ones, in the order given.
        newSongs.forEach {
            this.songs.add(newIndex, it)
            songIds.add(it.id)
            listeners.forEach { playAudioListener ->
                playAudioListener.onAppend(it, false)
            }
            newIndex++
        }

        return true
    }

    override fun clearQueue() {
        songs.clear()
        songIds.clear()
        currentSongFlow.value = null
        listeners.forEach {
            it.onClear()
        }
    }

    override fun refreshCurrentSongIndex() {
        // The index is computed when the coroutine runs, not when this is called, and it is -1
        // when there is no current song.
        appCoroutineScope.launch { songChangeEvents.emit(songs.indexOf(currentSongFlow.value)) }
    }

    /**
     * Moves the song at from to to and tells the listeners; out-of-range indexes are ignored.
     */
    fun moveItem(from: Int, to: Int) {
        if (from !in songs.indices || to !in songs.indices || from == to) return
        // Moving from 0 to 2 in [a, b, c] gives [b, c, a].
        songs.add(to, songs.removeAt(from))
        listeners.forEach { it.onMove(from, to) }
    }

    override fun getSongAt(index: Int): Song? {
        return if (index in songs.indices) {
            songs[index]
        } else null
    }

    override fun removeSongs(removed: ArrayList<Song>): Boolean {
        // Songs are removed one at a time, so a song that is not queued returns false but keeps
        // the removals made before it.
        removed.forEach { song ->
            if (!songIds.contains(song.id)) return false
            val index = songs.indexOfFirst { it.id == song.id }
            if (index == -1) return false

            songIds.remove(song.id)
            songs.removeAt(index)

            listeners.forEach {
                it.playNextAndRemoveSong(index)
            }
            // The current song is reset only once the queue is empty; otherwise it stays as it
            // was.
            if (songs.isEmpty()) {
                currentSongFlow.update {
                    return@update null
                }
            }
        }
        return true
    }

    override fun removeSong(song: Song): Boolean {
        if (!songIds.contains(song.id)) return false
        val index = songs.indexOfFirst { it.id == song.id }
        return if (index != -1) {
            songIds.remove(song.id)
            songs.removeAt(index)
            listeners.forEach {
                it.playNextAndRemoveSong(index)
            }
            if (songs.isEmpty()) {
                currentSongFlow.update {
                    return@update null
                }
            }
            true
        } else {
            false
        }
    }

    override fun setCurrentIndex(index: Int) {
        if (index < 0 || index >= songs.size) return
        currentSongFlow.update {
            songs[index]
        }
    }

    override fun setQueue(
        songs: List<Song>,
        positionStart: Int,
        playWhenReady: Boolean,
        positionMs: Long
    ) {
        if (songs.isEmpty()) return

        this.songs.clear()
        this.songs.addAll(songs)

        // An out-of-range start falls back to 0; for example, 5 with three songs gives 0.
        val positionStartValid = if (positionStart < songs.size && positionStart >= 0) {
            positionStart
        } else 0

        // This check uses the raw positionStart, so with the service running, the current song
        // changes only when 0 was asked for.
        if (!MusicPlayerService.isRunning.get() || positionStart == 0) {
            AppLog.tag("PlayQueueMusicManager")
            AppLog.d(
                "Service is not running, not playing song"
            )
            currentSongFlow.update {
                this.songs[positionStartValid]
            }
        }

        songIds.clear()
        songs.forEach {
            songIds.add(it.id)
        }
        listeners.forEach {
            it.onSetQueue(songs, positionStartValid, playWhenReady, positionMs)
        }
    }

    override fun updateSong(song: Song): Boolean {
        // Returns true for any known id, but calls the listeners only if the song was found in the
        // list.
        if (!songIds.contains(song.id)) return false
        var position = -1
        for (index in songs.indices) {
            if (songs[index].id == song.id) {
                position = index
                songs[index] = song
                break
            }
        }
        val currentSong = currentSongFlow.value
        if (song.id == currentSong?.id) {
            currentSongFlow.update {
                song
            }
        }
        if (position != -1) {
            listeners.forEach {
                it.onUpdate(song, position)
            }
        }
        return true
    }

    override fun setRepeatMode(repeatModeParam: RepeatMode) {
        // The mapping goes by enum name, so valueOf throws if the stored enum has no constant of
        // the same name.
        localPreferencesStore.updateRepeatMode(LocalPreferences.RepeatMode.valueOf(repeatModeParam.name))
        repeatModeFlow.update {
            repeatModeParam
        }
    }

    /**
     * Shuffle state is not held here; the store is the only place it is kept.
     */
    override fun setShuffleMode(mode: Boolean) {
        localPreferencesStore.updateShuffleMode(mode)
    }
}
