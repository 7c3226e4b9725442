package app.playlist.queue

import com.music.mp3.audio.musicplayer.player.RepeatMode

/** The queue's shuffle and repeat modes. */
data class RepeatShuffleState(val isShuffled: Boolean, val repeatMode: RepeatMode) : PlayingQueueState()
