package com.music.mp3.audio.musicplayer.presentation.playlist

/** The four smart playlists shown above the user's playlists. */
enum class MenuOptionIndex {
    MY_FAVORITE,
    RECENT_PLAYED,
    MOST_PLAYED,
    LASTED_ADDED
}
