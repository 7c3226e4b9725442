/*
 * Backs QueueDao with the QueueState DataStore instead of a table, where each QueueEntity is one
 * entry of the stored locations list, in queue order. Reads map that list. Each write is a single
 * updateData call that replaces the whole state at once and copies the other fields unchanged.
 * Inserts append at the end and keep duplicates.
 */
package com.dortalor.global.data.database.dao

import androidx.datastore.core.DataStore
import com.dortalor.global.data.QueueState
import com.dortalor.global.data.copy
import com.dortalor.global.data.database.entity.QueueEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The queue's rows are the locations of the stored queue state; start index and position stay as
 * QueueStateProvider saved them.
 */
class QueueDaoImpl @Inject constructor(
    private val queueStateStore: DataStore<QueueState>,
) : QueueDao {
    override fun observeAllQueue(): Flow<List<QueueEntity>> =
        queueStateStore.data.map { state -> state.locationsList.map(::QueueEntity) }

    override suspend fun getAllQueue(): MutableList<QueueEntity> =
        queueStateStore.data.first().locationsList.mapTo(mutableListOf(), ::QueueEntity)

    override suspend fun insertAllSongs(data: List<QueueEntity>) {
        queueStateStore.updateData { it.copy { locations.addAll(data.map(QueueEntity::location)) } }
    }

    override suspend fun deleteBySongId(songId: QueueEntity) = deleteBySongId(listOf(songId))

    /**
     * Every occurrence of each given location is removed, and the rest keep their order; locations
     * that are not in the queue are ignored.
     */
    override suspend fun deleteBySongId(songId: List<QueueEntity>) {
        val removed = songId.mapTo(HashSet(), QueueEntity::location)
        queueStateStore.updateData {
            it.copy {
                val kept = locations.filterNot(removed::contains)
                locations.clear()
                locations.addAll(kept)
            }
        }
    }

    override suspend fun deleteAllQueue() {
        queueStateStore.updateData { it.copy { locations.clear() } }
    }
}
