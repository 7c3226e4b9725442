package com.music.mp3.audio.musicplayer.presentation.playlist.songselect

/**
 * The list that the song select screen adds to: a user's playlist or My favourite. Passed in the
 * arguments bundle under PLAYLIST_TO_SONG_SELECT.
 */
enum class PlaylistType {
    CUSTOM_PLAYLIST,
    FAVOURITE
}
