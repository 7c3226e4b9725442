package com.music.mp3.audio.musicplayer.utils

import fi.j_2
import fi.m_2

/**
 * Every field is nullable, so a key missing from the remote JSON gives null instead of a parse
 * failure.
 */
@m_2(generateAdapter = true)
data class DataConfig(
    @j_2(name = "session_to_show_open")
    val sessionToShowOpen: List<Int>?,
    @j_2(name = "session_show_banner_home")
    val sessionShowBannerHome: List<Int>?,
    @j_2(name = "session_show_banner_music_player")
    val sessionShowBannerMusicPlayer: List<Int>?,
    @j_2(name = "times_change_songs_to_show_banner")
    val timesChangeSongsToShowBanner: Int?,
    @j_2(name = "session_show_banner_splash")
    val sessionShowBannerSplash: List<Int>?
)
