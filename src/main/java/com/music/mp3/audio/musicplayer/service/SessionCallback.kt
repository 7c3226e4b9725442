package com.music.mp3.audio.musicplayer.service

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import app.coroutine.AppCoroutineScopeProvider
import com.music.mp3.audio.musicplayer.player.toMediaItem
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.withContext
import player.playback.PlayQueueManager
import repository.ManageAllSongs
import repository.QueueStateRepository
import java.io.File

/**
 * The session's callback: media items that controllers send arrive without their file uri, which
 * is rebuilt from the media id (the song's location); a resumption request restores the saved
 * queue.
 */
class SessionCallback(
    private val context: Context,
    private val queueMusicManager: PlayQueueManager,
    private val manageAllSongs: ManageAllSongs,
    private val appCoroutineScope: AppCoroutineScopeProvider,
    private val queueStateData: QueueStateRepository
) : MediaSession.Callback {

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>
    ): ListenableFuture<MutableList<MediaItem>> {
        val resolved = mediaItems.map { item ->
            if (item.localConfiguration != null || item.mediaId.isEmpty()) item
            else item.buildUpon().setUri(Uri.fromFile(File(item.mediaId))).build()
        }.toMutableList()
        return Futures.immediateFuture(resolved)
    }

    /** The saved queue, paused at its song and position, put back into the queue and the player. */
    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = appCoroutineScope.future {
        val queue = queueStateData.queueStateFlow.first()
        val found = manageAllSongs.getSongsFromLocations(queue.locations).getOrNull().orEmpty()
        // The saved order is kept; locations no longer in the library are dropped.
        val songs = queue.locations.mapNotNull { location -> found.firstOrNull { it.location == location } }
        val startIndex = queue.locations.take(queue.startIndex.coerceAtLeast(0))
            .count { location -> found.any { it.location == location } }
            .coerceIn(0, (songs.size - 1).coerceAtLeast(0))
        // The queue hands the songs to the player, which takes calls on the main thread only.
        if (songs.isNotEmpty()) withContext(Dispatchers.Main) {
            queueMusicManager.setQueue(songs, startIndex, false, queue.startPositionMs)
        }
        MediaSession.MediaItemsWithStartPosition(songs.map { it.toMediaItem() }, startIndex, queue.startPositionMs)
    }
}
