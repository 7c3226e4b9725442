/*
 * Declares Room access to equalizer presets keyed by name, with upsert, delete, an observed list,
 * and single-preset reads as a Flow or a blocking call.
 */
package com.dortalor.global.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dortalor.global.data.database.entity.PresetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PresetDao {
    /**
     * REPLACE overwrites a stored preset that conflicts with the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdatePreset(preset: PresetEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdatePreset(preset: List<PresetEntity>)

    @Query("DELETE FROM PresetEntity WHERE name = :name")
    fun deletePreset(name: String)

    @Query("SELECT * FROM PresetEntity")
    fun getAllPreset(): Flow<List<PresetEntity>>

    @Query("SELECT * FROM PresetEntity WHERE name = :name")
    fun getPresetFlow(name: String): Flow<PresetEntity?>

    @Query("SELECT * FROM PresetEntity WHERE name = :name")
    fun getPreset(name: String): PresetEntity?
}
