package com.music.mp3.audio.musicplayer.utils

import fi.j_2
import fi.m_2

/**
 * Both fields are nullable, so a missing key gives null, not an error.
 */
@m_2(generateAdapter = true)
data class InterMain(
    @j_2(name = "session_to_show_ad")
    val sessionToShowAd: List<Int>?,
    @j_2(name = "times_change_home_tab_to_show_inter")
    val timesChangeHomeTabToShowInter: Int?
)
