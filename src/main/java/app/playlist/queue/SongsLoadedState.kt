package app.playlist.queue

import com.dortalor.global.domain.model.Song

/** The queue's songs, and the playing song's number when the screen should scroll to it. */
data class SongsLoadedState(val songs: List<Song>, val index: Int?) : PlayingQueueState()
