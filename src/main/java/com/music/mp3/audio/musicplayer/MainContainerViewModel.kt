/*
 * Shared screen-level state and actions for the music player: playlists, favourites, queue,
 * deletion, folder scanning and ad/banner visibility. The selected song is kept only as a path in
 * SavedStateHandle, and songSelect resolves that path to a Song through the song repository. Most
 * actions read songSelect.value, so selectSong should run before them. Each action runs in
 * viewModelScope, calls a repository or queue manager, and reports the outcome as an event on
 * eventChannel, which the UI reads through eventFlow. Failures usually end the coroutine without
 * sending any event.
 */
package com.music.mp3.audio.musicplayer

import android.content.Context
import android.content.IntentSender
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import exoplayer.AppExoPlayer
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.QueueModel
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import com.music.mp3.audio.musicplayer.utils.DataConfig
import com.music.mp3.audio.musicplayer.utils.InterMusicPlayer
import com.music.mp3.audio.musicplayer.utils.MediaLocalUtil
import app.coroutine.StopTimeoutHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import event.AlreadyExists
import event.NoEvent
import event.PlayerControlEvent
import event.ShowStringMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.AppLog
import app.player.DefaultMiniPlayer
import app.player.MiniPlayerUiState
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import repository.ManageAllSongs
import repository.PlaylistRepository
import repository.QueueStateRepository
import repository.ScanCallback
import repository.ScanFolderRepository
import repository.ScanSummary
import result.Result2

/**
 * Built by Hilt. Three constructor parameters share the type PlayQueueManager: playQueueManager,
 * playQueueManage and playQueueMusicManager. Some methods read the current song from one of them
 * and update it through another, so check which one a method uses before changing it.
 */
@HiltViewModel
class MainContainerViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val scanFolderRepository: ScanFolderRepository,
    @JvmField val playQueueManager: PlayQueueManager,
    private val queueStateRepository: QueueStateRepository,
    private val manageAllSongs: ManageAllSongs,
    private val playerMusicManager: PlayerMusicManager,
    private val exoPlayerController: AppExoPlayer,
    @JvmField val localPreferencesStore: LocalPreferencesStore,
    private val playlistRepository: PlaylistRepository,
    private val playQueueManage: PlayQueueManager,
    private val mediaLocalUtil: MediaLocalUtil,
    private val playQueueMusicManager: PlayQueueManager,
    private val appSessionStateManager: AppSessionStateManager,
    private val eventChannel: EventChannel<Any>,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts at DefaultMiniPlayer.INSTANCE. sendMiniPlayerUiState replaces the whole value rather
     * than merging fields into it.
     */
    private var _miniPlayerClickedFlow = MutableStateFlow<MiniPlayerUiState>(DefaultMiniPlayer.INSTANCE)

    val miniPlayerViewClick: StateFlow<MiniPlayerUiState> = _miniPlayerClickedFlow.asStateFlow()

    /**
     * Holds the most recent event given to sendActionPlayerControl. It is written synchronously,
     * before that event is sent.
     */
    private var lastEventContract: PlayerControlEvent = NoEvent


    /**
     * Backed by SavedStateHandle under LOCATION_SONG, so the selection survives process
     * recreation. The initial empty string means no selection, and songSelect filters it out.
     */
    private val songLocation = savedStateHandle.getStateFlow(LOCATION_SONG, "")

    /**
     * Stays Song.EMPTY until a non-empty path is selected. flatMapLatest drops the previous
     * song's observer when the path changes. A path with no stored song (null) also falls back to
     * Song.EMPTY, so actions that read songSelect.value can receive Song.EMPTY.
     */
    val songSelect: StateFlow<Song> = songLocation
        .filter { it.isNotEmpty() }
        .flatMapLatest { manageAllSongs.observeSongByLocation(it) }
        .map { it.getOrNull() ?: Song.EMPTY }
        .stateIn(
            viewModelScope,
            StopTimeoutHolder.stopTimeoutFlow,
            Song.EMPTY
        )

    /**
     * A failed repository result becomes an empty list, so the UI cannot tell a load error from
     * having no playlists.
     */
    val myPlayListSongCounts: StateFlow<List<PlaylistWithSongCount>> = playlistRepository.observeAllPlaylists()
        .map {
            it.getOrNull().orEmpty()
        }
        .stateIn(
            viewModelScope,
            StopTimeoutHolder.stopTimeoutFlow,
            emptyList()
        )


    /**
     * A failed result becomes an empty list, the same as in myPlayListSongCounts.
     */
    val allSongFavorite: StateFlow<List<Song>> = manageAllSongs.observeFavoriteSongs()
        .map {
            it.getOrNull().orEmpty()
        }
        .stateIn(
            viewModelScope,
            StopTimeoutHolder.stopTimeoutFlow,
            emptyList()
        )

    /**
     * With SharingStarted.Lazily, collection of the repository flow starts at the first subscriber
     * and continues until viewModelScope ends. It stays null until the repository emits.
     */
    val queueState: StateFlow<QueueModel?> = queueStateRepository.queueStateFlow
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null
        )

    /**
     * Mirrors the queue manager's current song, starting at null until the first subscriber
     * arrives and the source emits.
     */
    val currentSongPlay: StateFlow<Song?> = playQueueManager.currentSong.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    /**
     * True only when the current app session is listed in sessionToShowAd and the mini-player open
     * counter is a multiple of the configured interval. This value is recomputed on every emission
     * of any of the three sources.
     */
    val showInterAdWhenOpenPlayback: StateFlow<Boolean> =
        combine(
            localPreferencesStore.sessionApp,
            appSessionStateManager.stateCounterFlow,
            appSessionStateManager.interMusicPlayerFlow
        ) { sessionApp: Int, countOpenMiniPlayer: Int, interMusicPlayer: InterMusicPlayer? ->
            val listSession = interMusicPlayer?.sessionToShowAd ?: emptyList()
            // A missing or zero interval becomes 1, which avoids modulo by zero and lets every
            // open qualify.
            val countShowInter = interMusicPlayer?.timesOpenMiniPlayerToShowInter?.takeIf { it != 0 } ?: 1
            // Example: with sessions [1, 2], an interval of 3 and session 2, a counter of 6 gives
            // true and 7 gives false. In session 4 the result is always false.
            listSession.contains(sessionApp) && countOpenMiniPlayer % countShowInter == 0
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            false
        )

    /**
     * The banner is shown only when the current session number is in sessionShowBannerHome. With no
     * config this is false.
     */
    val showBanner: StateFlow<Boolean> = combine(
        localPreferencesStore.sessionApp,
        appSessionStateManager.dataConfigFlow
    ) { sessionApp: Int, dataConfig: DataConfig? ->
        (dataConfig?.sessionShowBannerHome ?: emptyList()).contains(sessionApp)
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    /**
     * Marks a batch as favourites in the database. It then syncs the queue's current song and
     * reports how many songs changed.
     */
    fun addManySongToFavorite(songs: List<Song>) {
        viewModelScope.launch {
            // An empty input sends the "already in the playlist" message instead of a count.
            if (songs.isEmpty()) {
                eventChannel.send(ShowStringMessage(R.string.the_song_is_already_in_the_playlist))
                return@launch
            }

            // Songs that are already favourites are skipped, and the message below counts only
            // the songs that were updated.
            val validSongs = songs.filter { !it.isFavourite }.map { it.copy(isFavourite = true) }
            // If every input song is already a favourite, validSongs is empty. The update still
            // runs, and the message then reports 0.
            val updateResult = manageAllSongs.updateListSong(validSongs)
            updateResult.onFailure {
                return@launch
            }
            // The queue copy is updated when any input song shares its path, including songs that
            // were already favourites.
            val currentSong = playQueueManage.currentSong.value
            currentSong?.let {
                if (songs.any { it.path == currentSong.path }) {
                    playQueueManage.updateSong(currentSong.copy(isFavourite = true))
                }
            }
            // Example: 5 songs with 2 already favourite give a count of 3.
            eventChannel.send(ShowStringMessage(R.string.count_song_added_to_playlist, validSongs.size))
        }
    }

    /**
     * Adds all given paths to the playlist in one repository call. Nothing is checked for
     * duplicates here.
     */
    fun addManySongToPlayList(song: List<Song>, playlistId: Long) {
        viewModelScope.launch {
            if (song.isEmpty()) {
                eventChannel.send(ShowStringMessage(R.string.the_song_is_already_in_the_playlist))
                return@launch
            }
            // The reported count is the number of paths passed in, not the number the repository
            // actually inserted.
            val pathSongs = song.map { it.path }
            val addResult = playlistRepository.addManySongPlayList(playlistId, pathSongs)
            addResult.onFailure {
                return@launch
            }

            eventChannel.send(ShowStringMessage(R.string.count_song_added_to_playlist, pathSongs.size))
        }
    }


    /**
     * Checks membership first, so adding the same song twice sends AlreadyExists instead of
     * inserting it again.
     */
    fun addSongToCustomPlaylist(
        song: Song,
        playlistId: Long
    ) {
        viewModelScope.launch {
            // If the existence check itself fails, the coroutine ends silently and nothing is
            // inserted.
            val isExistSong =
                playlistRepository.existsSongInPlayList(playlistId, song.path).getOrElse {
                    return@launch
                }

            if (isExistSong) {
                eventChannel.send(AlreadyExists())
                return@launch
            }
            val addResult = playlistRepository.addSongToPlaylist(playlistId, song.path)
            addResult.onFailure {
                return@launch
            }

            eventChannel.send(ShowStringMessage(R.string.one_song_added_to_playlist))
        }
    }

    /**
     * Relies on the caller's copy of isFavourite. A stale Song object can skip the AlreadyExists
     * check.
     */
    fun addSongToFavourite(song: Song) {
        viewModelScope.launch {
            if (song.isFavourite) {
                eventChannel.send(AlreadyExists())
                return@launch
            }
            manageAllSongs.updateSong(song.copy(isFavourite = true)).onFailure {
                return@launch
            }
            val currentSong = playQueueManage.currentSong.value

            // The queue copy is updated only when it is the same song. The confirmation is sent
            // whether or not the queue has a current song.
            currentSong?.let {
                if (it.path == song.path) {
                    playQueueManage.updateSong(currentSong.copy(isFavourite = true))
                }
            }
            eventChannel.send(ShowStringMessage(R.string.one_song_added_to_playlist))
        }
    }

    /**
     * Appends whatever songSelect holds when the coroutine runs. The confirmation is sent no
     * matter what appendSongs does.
     */
    fun addToQueue() {
        viewModelScope.launch {
            val song = songSelect.value
            playQueueManager.appendSongs(listOf(song))
            eventChannel.send(ShowStringMessage(R.string.one_song_added_to_queue))
        }
    }

    /**
     * Creates the playlist and then adds the song, using the value the create call returned on
     * success.
     */
    fun createPlayList(name: String, song: Song) {
        viewModelScope.launch {
            val result = playlistRepository.createPlaylist(name, System.currentTimeMillis(), null)
            result.onSuccess {
                val addResult =
                    playlistRepository.addSongToPlaylist(it, song.path)
                addResult.onFailure {
                    return@launch
                }
            }.onFailure {
                return@launch
            }

            eventChannel.send(ShowStringMessage(R.string.one_song_added_to_playlist))
        }
    }

    /**
     * A deleted file leaves the database too (DeleteResultHandler). [callback] gets the system's
     * confirmation request when the app may not delete the file itself; the screen launches it
     * and, once confirmed, calls deleteSongsFromDatabase.
     */
    fun deleteSongFromDevice(callback: (IntentSender) -> Unit) {
        viewModelScope.launch {
            val song = songSelect.value
            // The handler gets this ViewModel so it can call back into it. The IntentSender is
            // passed on through a new viewModelScope coroutine, so the callback runs on the main
            // dispatcher and only while the ViewModel is alive.
            mediaLocalUtil.deleteFromDevice(
                context,
                song.path,
                DeleteResultHandler(this@MainContainerViewModel) { intentSender: IntentSender ->
                    viewModelScope.launch { callback(intentSender) }
                }
            )
        }
    }

    /**
     * Uses the selected song as it is when the coroutine starts. This is the step the screen calls
     * after the system confirms a deletion.
     */
    fun deleteSongsFromDatabase() {
        viewModelScope.launch {
            val song = songSelect.value
            // The queue entry is removed before the database delete and is not restored if that
            // delete fails.
            playQueueManage.removeSong(song)
            val result = manageAllSongs.deleteSong(song)

            result.onFailure {
                return@launch
            }

            eventChannel.send(ShowStringMessage(R.string.one_song_deleted))
        }
    }

    /**
     * Writes the edited song to the database and then to the queue.
     */
    fun editSongFromDatabase(
        song: Song,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            val result = manageAllSongs.updateSong(song)
            result.onFailure {
                return@launch
            }
            // The queue and callback are reached only after the database update succeeds. On
            // failure, callback is never invoked.
            playQueueMusicManager.updateSong(song)

            eventChannel.send(ShowStringMessage(R.string.edit_successfully))
            callback()
        }
    }

    /**
     * Toggles the favourite flag of the selected song. Example: false becomes true, and the queue
     * copy receives the same toggled song. No message is sent in either outcome.
     */
    fun favoriteSong() {
        viewModelScope.launch {
            val currentSong = songSelect.value
            val songFavorite = currentSong.copy(isFavourite = !currentSong.isFavourite)
            val result = manageAllSongs.updateSong(songFavorite)

            result.onSuccess {
                playQueueManager.updateSong(songFavorite)
            }.onFailure {
                return@launch
            }

        }
    }



    /**
     * Each read returns eventChannel.flow. Collectors of this flow receive every
     * ShowStringMessage, AlreadyExists and player control event sent here.
     */
    val eventFlow: Flow<Any> get() = eventChannel.flow







    /**
     * Increments launchCount through an atomic update, so concurrent calls do not lose counts.
     */
    fun openMiniPlayer() {
        appSessionStateManager.launchCount.update { it + 1 }
    }

    /**
     * Tries to insert the songs after the current one.
     */
    fun playNext(currentSongs: List<Song>) {
        viewModelScope.launch {
            val isSuccess = playQueueManage.playNext(currentSongs)
            // The message is sent only when the insert succeeded. When
            // playQueueManage.playNext returns false, playback starts with these songs from the
            // first one.
            if (isSuccess) eventChannel.send(ShowStringMessage(R.string.play_after_the_current_song))
            // When the insert fails, playback starts from this list at index 0, so the first song
            // given plays first.
            if (!isSuccess) {
                playerMusicManager.startServiceIfNeed(
                    songs = currentSongs,
                    currentIndex = 0
                )
            }
        }
    }

    /**
     * Removes the selected song's path from the playlist. The outcome is only logged, and no event
     * reaches the UI.
     */
    fun removeSongToPlayList(playlistId: Long) {
        viewModelScope.launch {
            val song = songSelect.value
            playlistRepository.removeSongFromPlaylist(playlistId, song.path).fold(
                onSuccess = {
                    AppLog.debug("removeSongToPlayList: success")
                },
                onFailure = {
                    AppLog.error("removeSongToPlayList: failure")
                }
            )
        }
    }

    /**
     * Ordinal 0 clears the favourite flag, 1 clears lastPlayed and 2 resets playCount to 0.
     * Ordinal 3 writes the song back unchanged. Any higher ordinal throws inside the coroutine.
     */
    fun removeSongToPlayListOption(playlistType: PlayListOption) {
        viewModelScope.launch {
            val song = songSelect.value
            // Clears the song field that puts it in the given playlist type
            val playlistNew = when (playlistType.id.ordinal) {
                0 -> {
                    song.copy(isFavourite = false)
                }

                1 -> {
                    song.copy(lastPlayed = null)
                }

                2 -> {
                    song.copy(playCount = 0)
                }

                3 -> {
                    song
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // Only the song's own fields are changed. There is no playlist table write, and the
            // result is only logged.
            val result = manageAllSongs.updateSong(playlistNew)
            result.fold(
                onSuccess = {
                    AppLog.debug("removeSongToPlayListOption: success")
                },
                onFailure = {
                    AppLog.debug("removeSongToPlayListOption: failure")
                }
            )
        }
    }

    /**
     * Reads isFirstTimeScan once. True leads to a rescan that removes missing songs, while false
     * or an empty preferences flow leads to the first full scan.
     */
    fun scanFolderWhenAllowPermission() {
        viewModelScope.launch {
            val isScanned = localPreferencesStore.localePreferences
                .map { it.isFirstTimeScan }
                .firstOrNull() ?: false
            if (isScanned) {
                scanFolderRepository.scanAndRemoveIfNeed(object : ScanCallback {
                    override fun onStarted() {
                    }

                    override fun onProgress(current: Int, total: Int) {
                    }

                    // The last step prunes the play queue to the songs still on the device
                    // (PlayQueueSongRemover).
                    override fun invoke(current: Int, total: Int, location: String, locations: List<String>) {
                        // A new PlayQueueSongRemover is built for each call and is given this
                        // ViewModel.
                        PlayQueueSongRemover(this@MainContainerViewModel).invoke(current, total, location, locations)
                    }

                    override fun onCompleted(result: Result2<ScanSummary>) {
                    }

                })
            } else {
                scanFolderRepository.firstScanAllFolder(object : ScanCallback {
                    override fun onStarted() {
                    }

                    // The last step marks the first scan as done (PreferenceUpdater).
                    override fun onProgress(current: Int, total: Int) {
                        // A new PreferenceUpdater is built on every progress report and receives
                        // the current and total counts.
                        PreferenceUpdater(this@MainContainerViewModel).invoke(current, total)
                    }

                    override fun onCompleted(result: Result2<ScanSummary>) {
                    }

                })

            }
        }
    }

    /**
     * Writing the key updates songLocation, and songSelect then switches to observing the new
     * path.
     */
    fun selectSong(song: Song) {
        savedStateHandle[LOCATION_SONG] = song.path
    }

    /**
     * The event is recorded synchronously before sending, so it is stored even if the coroutine is
     * cancelled before the send.
     */
    fun sendActionPlayerControl(eventContract: PlayerControlEvent) {
        lastEventContract = eventContract
        viewModelScope.launch {
            eventChannel.send(eventContract)
        }
    }

    fun sendMiniPlayerUiState(miniPlayerUiState: MiniPlayerUiState) {
        _miniPlayerClickedFlow.update {
            miniPlayerUiState
        }
    }

    /**
     * Restores the saved queue into the player paused, at the saved position. It does nothing
     * while ExoPlayer is playing or when the saved queue is empty.
     */
    fun syncQueueState() {
        if (exoPlayerController.isPlaying) return
        viewModelScope.launch {
            val queue = queueStateRepository.queueStateFlow.first()
            if (queue.locations.isEmpty()) return@launch

            // A failed lookup is treated as no songs, so restoration stops at the emptiness check
            // below.
            val songs = manageAllSongs.getSongsFromLocations(queue.locations).getOrElse { emptyList() }
            val map = songs.associateBy { it.path }

            // Keeps the saved order and drops any location that no longer has a song.
            val sortedSongs = queue.locations.mapNotNull { map[it] }
            if (sortedSongs.isEmpty()) return@launch
            // The saved index is shifted by the number of dropped locations before it.
            val restoredIndex = queue.locations
                .filterIndexed { index, location -> index < queue.startIndex && map.containsKey(location) }
                .size
                .coerceAtMost(sortedSongs.lastIndex)
            // The queue is cleared before the player service is started with the restored list.
            playQueueManager.clearQueue()

            playerMusicManager.startServiceIfNeed(
                songs = sortedSongs,
                currentIndex = restoredIndex,
                playWhenReady = false,
                skipUpdateList = true,
                positionMs = queue.startPositionMs
            )
        }
    }

    companion object {
        /**
         * Key shared by selectSong, which writes it, and songLocation, which reads it.
         */
        const val LOCATION_SONG = "LOCATION_SONG"
    }

}
