/*
 * Holds the session and song-change settings read from JSON; every field is nullable, so a missing
 * key yields null instead of failing.
 */
package com.music.mp3.audio.musicplayer.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataConfig(
    @Json(name = "session_to_show_open")
    val sessionToShowOpen: List<Int>?,
    @Json(name = "session_show_banner_home")
    val sessionShowBannerHome: List<Int>?,
    @Json(name = "session_show_banner_music_player")
    val sessionShowBannerMusicPlayer: List<Int>?,
    @Json(name = "times_change_songs_to_show_banner")
    val timesChangeSongsToShowBanner: Int?,
    @Json(name = "session_show_banner_splash")
    val sessionShowBannerSplash: List<Int>?
)
