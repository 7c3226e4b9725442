package com.music.mp3.audio.musicplayer.presentation.playlist

/** The smart playlist that a playlist detail screen shows and clears. */
enum class PlaylistType {
    FAVORITE,
    RECENT_PLAYED,
    MOST_PLAYED,
    RECENT_ADDED
}
