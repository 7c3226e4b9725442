package com.dortalor.global.data.database.dao

import com.dortalor.global.data.database.entity.PresetEntity
import kotlinx.coroutines.flow.Flow

interface PresetDao {
    /**
     * Blocking counterpart of the list overload. Saving an existing name replaces that preset.
     */
    fun insertOrUpdatePreset(entity: PresetEntity)

    suspend fun insertOrUpdatePreset(preset: List<PresetEntity>)

    fun deletePreset(name: String)

    fun getAllPreset(): Flow<List<PresetEntity>>

    fun getPresetFlow(name: String): Flow<PresetEntity?>

    fun getPreset(name: String): PresetEntity?
}
