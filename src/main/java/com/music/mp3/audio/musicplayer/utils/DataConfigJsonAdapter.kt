/*
 * Converts DataConfig to and from JSON. fromJson walks the object key by key, matches each name
 * against a fixed options table, and hands the value to one of two shared nested adapters. toJson
 * writes the same five keys back in table order.
 */
package com.music.mp3.audio.musicplayer.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DataConfig>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session_to_show_open", "session_show_banner_home",
        "session_show_banner_music_player", "times_change_songs_to_show_banner",
        "session_show_banner_splash")
    /**
     * One adapter, created under the first field's name, serves all four list fields.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "sessionToShowOpen")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "timesChangeSongsToShowBanner")

    override fun toString(): String = "GeneratedJsonAdapter(DataConfig)"

    override fun fromJson(reader: JsonReader): DataConfig {
        reader.beginObject()
        var sessionToShowOpen: List<Int>? = null
        var sessionShowBannerHome: List<Int>? = null
        var sessionShowBannerMusicPlayer: List<Int>? = null
        var timesChangeSongsToShowBanner: Int? = null
        var sessionShowBannerSplash: List<Int>? = null
        // A key missing from the input leaves its local at null, and a repeated key overwrites the
        // earlier value. For example, {"times_change_songs_to_show_banner": 3, "x": 1} gives 3 for
        // that field, skips x, and leaves the four lists null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionToShowOpen = nullableListOfIntAdapter.fromJson(reader)
                1 -> sessionShowBannerHome = nullableListOfIntAdapter.fromJson(reader)
                2 -> sessionShowBannerMusicPlayer = nullableListOfIntAdapter.fromJson(reader)
                3 -> timesChangeSongsToShowBanner = nullableIntAdapter.fromJson(reader)
                4 -> sessionShowBannerSplash = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so the loop
                    // stays in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataConfig(
            sessionToShowOpen = sessionToShowOpen,
            sessionShowBannerHome = sessionShowBannerHome,
            sessionShowBannerMusicPlayer = sessionShowBannerMusicPlayer,
            timesChangeSongsToShowBanner = timesChangeSongsToShowBanner,
            sessionShowBannerSplash = sessionShowBannerSplash,
        )
    }

    override fun toJson(writer: JsonWriter, value: DataConfig?) {
        if (value == null) {
            // Rejects only a null DataConfig itself; null fields inside it are still passed to the
            // nested adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_to_show_open")
        nullableListOfIntAdapter.toJson(writer, value.sessionToShowOpen)
        writer.name("session_show_banner_home")
        nullableListOfIntAdapter.toJson(writer, value.sessionShowBannerHome)
        writer.name("session_show_banner_music_player")
        nullableListOfIntAdapter.toJson(writer, value.sessionShowBannerMusicPlayer)
        writer.name("times_change_songs_to_show_banner")
        nullableIntAdapter.toJson(writer, value.timesChangeSongsToShowBanner)
        writer.name("session_show_banner_splash")
        nullableListOfIntAdapter.toJson(writer, value.sessionShowBannerSplash)
        writer.endObject()
    }
}
