package com.music.mp3.audio.musicplayer.presentation.playlist

import com.dortalor.global.domain.model.Song
import result.Result2

/** The smart playlist that a song list feeds on the playlists tab. */
enum class PlayListFlowType {
    MY_FAVORITE,
    RECENT_SONG,
    MOST_PLAYED,
    ADD_LASTED_SONG
}

/** The songs of a smart playlist; a failed read shows as an empty list. */
fun Result2<List<Song>?>.toPlayListSongDomain(type: PlayListFlowType): List<Song> = getOrNull().orEmpty()
