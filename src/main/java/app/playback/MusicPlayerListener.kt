/*
 * Keeps the music service in step with player events. It counts the first song once playback
 * starts and follows media item changes in the service's song, notification and queue index. On
 * some errors it skips to the next track. Each handler reaches the queue through a cast to
 * PlayQueueMusicManagerImpl.
 */
package app.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl
import com.music.mp3.audio.musicplayer.service.MusicPlayerService
import app.logging.AppLog

/**
 * Listener to handle the events of the media player.
 *
 * @param service the service
 */
class MusicPlayerListener(val service: MusicPlayerService) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AppLog.tag("MusicPlayerService")
        AppLog.debug("onIsPlayingChanged() -> isPlaying: $isPlaying")
        // Only while firstSongUncounted is set is the song at the player's current index passed to
        // updateSongPlaying when playback starts.
        if (isPlaying && service.firstSongUncounted) {
            (service.queueMusicManager as PlayQueueMusicManagerImpl).getSongAt(service.exoPlayer.currentMediaItemIndex)
                ?.let(service::updateSongPlaying)
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        try {
            val currentIndex = service.exoPlayer.currentMediaItemIndex
            val song =
                (service.queueMusicManager as PlayQueueMusicManagerImpl).getSongAt(currentIndex)
                    ?: return
            // A change of the playlist itself leaves service state alone; other reasons, such as
            // auto-advance or a seek, update the song, the notification art and the queue index.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                service.updateSongPlaying(song)
                service.updateNotification(song.artUri)
                (service.queueMusicManager as PlayQueueMusicManagerImpl).setCurrentIndex(
                    currentIndex
                )
            }
        } catch (ex: Exception) {
            AppLog.exception(ex)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        AppLog.tag("MusicPlayerService")
        AppLog.error(error, "onPlayerError() -> errorCode: ${error.errorCode}")
        // Here only a missing file skips ahead; other codes are just logged.
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND) {
            service.onBroadcastNext()
        }
    }

    override fun onPlayerErrorChanged(playbackError: PlaybackException?) {
        AppLog.tag("MusicPlayerService")
        AppLog.error(playbackError, "onPlayerErrorChanged() -> errorCode: ${playbackError?.errorCode}")
        // The rule is the reverse here: a null error or a missing file does not skip, and any
        // other code does.
        if (playbackError != null &&
            playbackError.errorCode != PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
        ) {
            service.onBroadcastNext()
        }
    }
}
