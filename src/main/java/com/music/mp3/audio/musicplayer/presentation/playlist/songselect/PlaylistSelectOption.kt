package com.music.mp3.audio.musicplayer.presentation.playlist.songselect

/** The source picked in the song select screen's popup menu (allSong, myFavorite, recentPlayed, recentlyAdded). */
enum class PlaylistSelectOption {
    ALL_SONGS,
    MY_FAVOURITE,
    RECENTLY_PLAYED,
    RECENTLY_ADDED
}
