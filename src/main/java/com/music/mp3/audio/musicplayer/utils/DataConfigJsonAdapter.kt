package com.music.mp3.audio.musicplayer.utils

import co.b_2
import fi.l_2
import fi.o_2
import fi.r_2
import fi.x_2
import w8.a_2

class DataConfigJsonAdapter(moshi: x_2) : l_2<DataConfig>() {
    /**
     * Order matters: the when branches below map index 0 to 4 to the names in this order.
     */
    private val options: a_2 = a_2.b("session_to_show_open", "session_show_banner_home",
        "session_show_banner_music_player", "times_change_songs_to_show_banner",
        "session_show_banner_splash")
    /**
     * One adapter is shared by all four list fields; the field name passed here is only the first
     * user.
     */
    private val nullableListOfIntAdapter: l_2<List<Int>?> = moshi.c(b_2.j0(List::class.java,
        Int::class.javaObjectType), emptySet(), "sessionToShowOpen")
    private val nullableIntAdapter: l_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(),
        "timesChangeSongsToShowBanner")

    override fun toString(): String = "GeneratedJsonAdapter(DataConfig)"

    override fun a(reader: o_2): DataConfig {
        reader.b()
        var sessionToShowOpen: List<Int>? = null
        var sessionShowBannerHome: List<Int>? = null
        var sessionShowBannerMusicPlayer: List<Int>? = null
        var timesChangeSongsToShowBanner: Int? = null
        var sessionShowBannerSplash: List<Int>? = null
        // Keys absent from the input leave their field null; a repeated key keeps its last value.
        while (reader.j()) {
            when (reader.i0(options)) {
                0 -> sessionToShowOpen = nullableListOfIntAdapter.a(reader)
                1 -> sessionShowBannerHome = nullableListOfIntAdapter.a(reader)
                2 -> sessionShowBannerMusicPlayer = nullableListOfIntAdapter.a(reader)
                3 -> timesChangeSongsToShowBanner = nullableIntAdapter.a(reader)
                4 -> sessionShowBannerSplash = nullableListOfIntAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.j0()
                    reader.k0()
                }
            }
        }
        reader.d()
        return DataConfig(
            sessionToShowOpen = sessionToShowOpen,
            sessionShowBannerHome = sessionShowBannerHome,
            sessionShowBannerMusicPlayer = sessionShowBannerMusicPlayer,
            timesChangeSongsToShowBanner = timesChangeSongsToShowBanner,
            sessionShowBannerSplash = sessionShowBannerSplash,
        )
    }

    override fun e(writer: r_2, value: DataConfig?) {
        // The object itself must not be null, but null fields inside it are passed on to the field
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, including null values, under the same names the reader
        // matches, so the output reads back into an equal DataConfig.
        writer.b()
        writer.h("session_to_show_open")
        nullableListOfIntAdapter.e(writer, value.sessionToShowOpen)
        writer.h("session_show_banner_home")
        nullableListOfIntAdapter.e(writer, value.sessionShowBannerHome)
        writer.h("session_show_banner_music_player")
        nullableListOfIntAdapter.e(writer, value.sessionShowBannerMusicPlayer)
        writer.h("times_change_songs_to_show_banner")
        nullableIntAdapter.e(writer, value.timesChangeSongsToShowBanner)
        writer.h("session_show_banner_splash")
        nullableListOfIntAdapter.e(writer, value.sessionShowBannerSplash)
        writer.c()
    }
}
