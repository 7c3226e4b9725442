package com.music.mp3.audio.musicplayer.presentation.equalizer

/**
 * Reverb choices of the equalizer screen, after the platform's PresetReverb presets. [value] is
 * what the preferences store keeps; [title] is shown in the list.
 */
enum class OptionReverb(val value: String, val title: String) {
    NONE("none", "None"),
    SMALL_ROOM("small_room", "Small room"),
    MEDIUM_ROOM("medium_room", "Medium room"),
    LARGE_ROOM("large_room", "Large room"),
    MEDIUM_HALL("medium_hall", "Medium hall"),
    LARGE_HALL("large_hall", "Large hall"),
    PLATE("plate", "Plate")
}
