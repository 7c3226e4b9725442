/*
 * Declares queue storage that can be observed as a Flow or read once as a mutable list, with bulk
 * insert, single or batch delete, and full clearing.
 */
package com.dortalor.global.data.database.dao

import com.dortalor.global.data.database.entity.QueueEntity
import kotlinx.coroutines.flow.Flow

interface QueueDao {

    fun observeAllQueue(): Flow<List<QueueEntity>>

    suspend fun getAllQueue(): MutableList<QueueEntity>

    suspend fun insertAllSongs(data: List<QueueEntity>)

    suspend fun deleteBySongId(songId: QueueEntity)

    suspend fun deleteBySongId(songId: List<QueueEntity>)

    suspend fun deleteAllQueue()
}
