/*
 * Holds the session list and home-tab change count read from JSON; both are null when absent.
 */
package com.music.mp3.audio.musicplayer.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterMain(
    @Json(name = "session_to_show_ad")
    val sessionToShowAd: List<Int>?,
    @Json(name = "times_change_home_tab_to_show_inter")
    val timesChangeHomeTabToShowInter: Int?
)
