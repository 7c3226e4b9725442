/*
 * Declares queue storage access: observeQueue returns an f_2 of Result2 lists, while the get,
 * clear, insert and delete calls are one-shot suspend calls that each return a Result2.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.entity.QueueEntity
import flow.core.f_2
import result.Result2

interface QueueLocalDataSource {
    fun observeQueue(): f_2<Result2<List<QueueEntity>>>
    suspend fun getQueue(): Result2<List<QueueEntity>>
    suspend fun clearQueue(): Result2<Unit>
    suspend fun deleteQueue(queue: List<QueueEntity>): Result2<Unit>
    suspend fun insertQueue(queue: List<QueueEntity>): Result2<Unit>
    suspend fun deleteSongInQueue(queue: QueueEntity): Result2<Unit>
}
