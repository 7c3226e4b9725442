package com.music.mp3.audio.musicplayer.presentation.equalizer

import com.dortalor.global.domain.model.Preset

/**
 * The equalizer screen's preset tabs, in tab order: position i shows the preset that
 * EqualizerFragment.presetByIndex maps i to. [title] is the preset's name.
 */
enum class EqualizerCategory(val title: String) {
    CUSTOM(Preset.CUSTOM.name),
    NORMAL(Preset.NORMAL.name),
    CLASSICAL(Preset.CLASSICAL.name),
    DANCE(Preset.DANCE.name),
    FLAT(Preset.FLAT.name),
    FOLK(Preset.FOLK.name),
    HEAVY_METAL(Preset.HEAVY_METAL.name),
    HIP_HOP(Preset.HIP_HOP.name),
    JAZZ(Preset.JAZZ.name),
    POP(Preset.POP.name),
    ROCK(Preset.ROCK.name),
}
