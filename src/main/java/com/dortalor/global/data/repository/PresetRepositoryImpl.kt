/*
 * Adapts the preset DAO to domain presets. Reads come back as flows of Result2: storage exceptions
 * are first turned into failures through the local error mapper, then successful values are mapped
 * from entities to Preset. Writes convert presets to entities and run on the io dispatcher.
 */
package com.dortalor.global.data.repository

import app.coroutine.AppCoroutineDispatchers
import com.dortalor.global.data.database.dao.PresetDao
import com.dortalor.global.data.database.entity.PresetEntity
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import com.dortalor.global.data.mapper.toPreset
import com.dortalor.global.data.mapper.toPresetEntity
import com.dortalor.global.domain.model.Preset
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import repository.PresetRepository
import result.Failure
import result.Result2

class PresetRepositoryImpl @Inject constructor(
    private val localErrorMapper: LocalErrorMapper,
    private val presetDao: PresetDao,
    private val appCoroutineDispatchers: AppCoroutineDispatchers
) : PresetRepository {

    fun getAllPreset(): Flow<Result2<List<Preset>>> = presetDao.getAllPreset()
        .catchingLocalStorageException(localErrorMapper)
        .map { result ->
            // A failure is passed on unchanged; only a successful value is mapped
            val value = result.value
            // The unchecked cast relies on any value that is not a Failure being the DAO's entity
            // list.
            @Suppress("UNCHECKED_CAST")
            return@map Result2<List<Preset>>(
                if (value !is Failure) (value as List<PresetEntity>).map { it.toPreset() } else value
            )
        }

    override suspend fun getPresetByName(name: String): Preset? {
        // An unknown name falls back to Preset.NORMAL rather than null.
        return presetDao.getPreset(name)?.toPreset() ?: Preset.NORMAL
    }

    suspend fun getPresetByNameFlow(name: String): Flow<Result2<Preset?>> {
        return presetDao.getPresetFlow(name).catchingLocalStorageException(localErrorMapper).map {
            val value = it.value
            // Any value that is not a Failure is cast to PresetEntity and mapped, while a Failure
            // is wrapped again unchanged.
            return@map Result2<Preset?>(
                if (value !is Failure) (value as PresetEntity).toPreset() else value
            )
        }
    }

    override suspend fun insertOrUpdatePreset(preset: Preset) {
        // The DAO write is moved onto the io dispatcher, so callers may suspend from any context.
        withContext(appCoroutineDispatchers.io) {
            presetDao.insertOrUpdatePreset(preset.toPresetEntity())
        }
    }

    suspend fun insertPresets(presets: List<Preset>) {
        withContext(appCoroutineDispatchers.io) {
            // The whole list is converted first and then passed to the DAO in a single call.
            presetDao.insertOrUpdatePreset(presets.map { it.toPresetEntity() })
        }
    }

}
