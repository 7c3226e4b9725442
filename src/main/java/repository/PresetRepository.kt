/*
 * Reads a preset by name and stores one, inserting or updating it.
 */
package repository

import com.dortalor.global.domain.model.Preset

/** The equalizer presets. */
interface PresetRepository {
    suspend fun getPresetByName(name: String): Preset?

    suspend fun insertOrUpdatePreset(preset: Preset)
}
