package com.music.mp3.audio.musicplayer.utils

import co.b_2
import fi.l_2
import fi.o_2
import fi.r_2
import fi.x_2
import w8.a_2

class InterMainJsonAdapter(moshi: x_2) : l_2<InterMain>() {
    /**
     * Index 0 and 1 in the when below follow this order.
     */
    private val options: a_2 = a_2.b("session_to_show_ad",
        "times_change_home_tab_to_show_inter")
    private val nullableListOfIntAdapter: l_2<List<Int>?> = moshi.c(b_2.j0(List::class.java,
        Int::class.javaObjectType), emptySet(), "sessionToShowAd")
    private val nullableIntAdapter: l_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(),
        "timesChangeHomeTabToShowInter")

    override fun toString(): String = "GeneratedJsonAdapter(InterMain)"

    override fun a(reader: o_2): InterMain {
        reader.b()
        var sessionToShowAd: List<Int>? = null
        var timesChangeHomeTabToShowInter: Int? = null
        // Keys not present stay null; a key repeated in the input keeps its last value.
        while (reader.j()) {
            when (reader.i0(options)) {
                0 -> sessionToShowAd = nullableListOfIntAdapter.a(reader)
                1 -> timesChangeHomeTabToShowInter = nullableIntAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.j0()
                    reader.k0()
                }
            }
        }
        reader.d()
        return InterMain(sessionToShowAd = sessionToShowAd, timesChangeHomeTabToShowInter =
        timesChangeHomeTabToShowInter)
    }

    override fun e(writer: r_2, value: InterMain?) {
        // Only the object itself may not be null; null fields are handed to the field adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when null, under the names the reader matches, so
        // output reads back unchanged.
        writer.b()
        writer.h("session_to_show_ad")
        nullableListOfIntAdapter.e(writer, value.sessionToShowAd)
        writer.h("times_change_home_tab_to_show_inter")
        nullableIntAdapter.e(writer, value.timesChangeHomeTabToShowInter)
        writer.c()
    }
}
