package com.music.mp3.audio.musicplayer.player

/** The queue's repeat mode; the names match LocalPreferences.RepeatMode, which stores it. */
enum class RepeatMode {
    NO_REPEAT,
    REPEAT_ALL,
    REPEAT_ONE
}
