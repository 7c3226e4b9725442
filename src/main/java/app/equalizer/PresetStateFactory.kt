/*
 * Turns a Preset into the equalizer event for selecting it, comparing presets by name.
 */
package app.equalizer

import com.dortalor.global.domain.model.Preset

object PresetStateFactory {
    fun forPreset(preset: Preset): EqualizerEvent =
        when(preset.name){
            Preset.CUSTOM.name -> SelectCustom(preset)
            Preset.NORMAL.name -> SelectNormal
            Preset.CLASSICAL.name -> SelectClassical
            Preset.DANCE.name -> SelectDance
            Preset.FLAT.name -> SelectFlat
            Preset.FOLK.name -> SelectFolk
            Preset.HEAVY_METAL.name -> SelectHeavyMetal
            Preset.HIP_HOP.name -> SelectHipHop
            Preset.JAZZ.name -> SelectJazz
            Preset.POP.name -> SelectPop
            Preset.ROCK.name -> SelectRock
            else -> SelectCustom(preset)
        }
}
