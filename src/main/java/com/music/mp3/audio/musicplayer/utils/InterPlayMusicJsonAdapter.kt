/*
 * Maps InterPlayMusic to a JSON object with session_to_show_ad and
 * times_close_mini_player_to_show_inter. fromJson starts with both values null, fills them as the
 * matching names appear, and ignores any other key. toJson requires a non-null object and writes
 * both keys in table order.
 */
package com.music.mp3.audio.musicplayer.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InterPlayMusicJsonAdapter(moshi: Moshi) : JsonAdapter<InterPlayMusic>() {
    /**
     * The when branches in fromJson use these positions: 0 for the list and 1 for the count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session_to_show_ad",
        "times_close_mini_player_to_show_inter")
    /**
     * Types.newParameterizedType builds the List<Integer> type, so Moshi supplies an adapter for a
     * list of boxed ints.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "sessionToShowAd")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "timesCloseMiniPlayerToShowInter")

    override fun toString(): String = "GeneratedJsonAdapter(InterPlayMusic)"

    override fun fromJson(reader: JsonReader): InterPlayMusic {
        reader.beginObject()
        var sessionToShowAd: List<Int>? = null
        var timesCloseMiniPlayerToShowInter: Int? = null
        // For {"session_to_show_ad": [2], "extra": true} the loop stores [2], skips extra, and the
        // count stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionToShowAd = nullableListOfIntAdapter.fromJson(reader)
                1 -> timesCloseMiniPlayerToShowInter = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader has fully consumed this object before
        // the caller reads on.
        reader.endObject()
        return InterPlayMusic(sessionToShowAd = sessionToShowAd,
            timesCloseMiniPlayerToShowInter = timesCloseMiniPlayerToShowInter)
    }

    override fun toJson(writer: JsonWriter, value: InterPlayMusic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_to_show_ad")
        nullableListOfIntAdapter.toJson(writer, value.sessionToShowAd)
        writer.name("times_close_mini_player_to_show_inter")
        nullableIntAdapter.toJson(writer, value.timesCloseMiniPlayerToShowInter)
        writer.endObject()
    }
}
