package com.music.mp3.audio.musicplayer.player

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.dortalor.global.data.LocalPreferences
import java.io.File
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.work.await
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.service.MusicPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import player.playback.PlayQueueManager
import player.playback.PlayerMusicManager
import java.util.concurrent.atomic.AtomicLong

/**
 * Fills the play queue and, if the service is not running, connects a MediaController to start
 * playback.
 */
class PlayerMusicManagerImpl(
    private val context: Context,
    private val queueService: PlayQueueManager,
    private val localPreferences: LocalPreferencesStore
) : PlayerMusicManager {
    /**
     * Start time of the last accepted call in ms. It begins at 0, so the first call always passes.
     */
    private val lastStartTime = AtomicLong(0)

    override suspend fun startServiceIfNeed(
        songs: List<Song>,
        currentIndex: Int,
        playWhenReady: Boolean,
        skipUpdateList: Boolean,
        positionMs: Long
    ) {
        // Ignore calls that come within 100 ms of the previous start
        if (lastStartTime.get() + 100 < System.currentTimeMillis() &&
            lastStartTime.compareAndSet(lastStartTime.get(), System.currentTimeMillis())
        ) {
            val isShuffleMode = queueService.shuffleMode.value
            // currentIndex must be valid for songs, otherwise this throws
            // IndexOutOfBoundsException.
            val currentSong = songs[currentIndex]
            val songsQueue = if (isShuffleMode) {
                val excludedCurrentSong = songs.filter { it.id != currentSong.id }

                // Shuffle the other songs and put the current song at the start of the queue
                listOf(currentSong) + excludedCurrentSong.shuffled()
            } else {
                songs
            }
            // With skipUpdateList the queue keeps the given order even in shuffle mode, while
            // startPlayback still receives songsQueue.
            if (skipUpdateList) {
                queueService.setQueue(songs, currentIndex, playWhenReady, positionMs)
            } else {
                queueService.setQueue(
                    songsQueue,
                    if (isShuffleMode) 0 else currentIndex,
                    playWhenReady,
                    positionMs
                )
            }
            // When the service is already running, only the queue is updated and no controller is
            // built.
            if (MusicPlayerService.isRunning.get()) {
                return
            } else {
                val sessionToken = SessionToken(
                    context,
                    ComponentName(
                        context, MusicPlayerService::class.java
                    )
                )
                val controllerFuture =
                    MediaController.Builder(context, sessionToken).buildAsync()
                // Suspends until the controller connects, and rethrows if the connection fails.
                val mediaController = controllerFuture.await()
                // startPlayback runs on the main thread, where the MediaController calls are made.
                withContext(Dispatchers.Main) {
                    startPlayback(
                        mediaController,
                        skipUpdateList,
                        songs,
                        songsQueue,
                        isShuffleMode,
                        currentIndex,
                        positionMs,
                        localPreferences,
                        playWhenReady
                    )
                }
            }
        }
    }
}

/**
 * Hands the queue to the service through the controller: the songs as media items (in queue order,
 * which is songsQueue unless skipUpdateList keeps the given order), the stored repeat mode, the
 * start song and position, then prepares and plays when playWhenReady. The controller stays
 * connected, which keeps the service bound while the queue is paused.
 */
private fun startPlayback(
    mediaController: MediaController,
    skipUpdateList: Boolean,
    songs: List<Song>,
    songsQueue: List<Song>,
    isShuffleMode: Boolean,
    currentIndex: Int,
    positionMs: Long,
    localPreferences: LocalPreferencesStore,
    playWhenReady: Boolean
) {
    val queue = if (skipUpdateList) songs else songsQueue
    // In shuffle mode the queue itself is already shuffled, with the chosen song first.
    val startIndex = if (isShuffleMode && !skipUpdateList) 0 else currentIndex
    mediaController.setMediaItems(queue.map { it.toMediaItem() }, startIndex, positionMs)
    mediaController.repeatMode = when (localPreferences.repeatMode.value) {
        LocalPreferences.RepeatMode.REPEAT_ONE -> Player.REPEAT_MODE_ONE
        LocalPreferences.RepeatMode.REPEAT_ALL -> Player.REPEAT_MODE_ALL
        else -> Player.REPEAT_MODE_OFF
    }
    mediaController.prepare()
    mediaController.playWhenReady = playWhenReady
}

/** The media item of a song: its location is both the media id and the file to play. */
fun Song.toMediaItem(): MediaItem = MediaItem.Builder()
    .setMediaId(location)
    .setUri(Uri.fromFile(File(location)))
    .setMediaMetadata(
        MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(artist)
            .setAlbumTitle(album)
            .setArtworkUri(artUri?.let { Uri.parse(it) })
            .build()
    )
    .build()
