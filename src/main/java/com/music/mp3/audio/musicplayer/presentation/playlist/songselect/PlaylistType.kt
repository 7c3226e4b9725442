package com.music.mp3.audio.musicplayer.presentation.playlist.songselect

/**
 * Which list a screen shows or adds to: a user's playlist or one of the smart playlists. Passed between
 * screens in the arguments bundle.
 */
enum class PlaylistType {
    CUSTOM_PLAYLIST,
    FAVOURITE,
    RECENT_PLAYED,
    MOST_PLAYED,
    RECENT_ADDED
}
