/*
 * Equalizer event carrying a whole Preset, built for CUSTOM or unmatched preset names.
 */
package app.equalizer

import com.dortalor.global.domain.model.Preset

data class SelectCustom(val preset: Preset) : EqualizerEvent
