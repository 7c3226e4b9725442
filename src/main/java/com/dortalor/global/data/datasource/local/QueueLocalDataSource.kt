package com.dortalor.global.data.datasource.local

import com.github.michaelbull.result.Result
import com.dortalor.global.data.database.entity.QueueEntity
import flow.core.f_2

interface QueueLocalDataSource {
    fun observeQueue(): f_2<*>
    /**
     * The success type is Unit, so this call hands back no queue entries. Contents come through
     * observeQueue.
     */
    suspend fun getQueue(): Result<Unit, *>
    suspend fun clearQueue(): Result<Unit, *>
    suspend fun deleteQueue(queue: List<QueueEntity>): Result<Unit, *>
    suspend fun insertQueue(queue: List<QueueEntity>): Result<Unit, *>
    suspend fun deleteSongInQueue(queue: QueueEntity): Result<Unit, *>
}
