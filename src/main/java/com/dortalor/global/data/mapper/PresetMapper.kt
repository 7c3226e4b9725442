/*
 * Maps presets between the stored entity and the domain model in both directions, copying the name
 * and band level fields unchanged.
 */
package com.dortalor.global.data.mapper

import com.dortalor.global.data.database.entity.PresetEntity
import com.dortalor.global.domain.model.Preset

internal fun PresetEntity.toPreset(): Preset {
    return Preset(
        name = name,
        bandLevel = bandLevel
    )
}

internal fun Preset.toPresetEntity(): PresetEntity {
    return PresetEntity(
        name = name,
        bandLevel = bandLevel
    )
}
