/*
 * Gives local, coroutine-based access to the stored playback queue by delegating to QueueDao. Each
 * suspend method moves onto the io dispatcher and runs its DAO call inside localErrorMapper's
 * catchingLocalStorageException, so callers get a DataResult rather than the raw value.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.dao.QueueDao
import com.dortalor.global.data.database.entity.QueueEntity
import com.dortalor.global.data.mapper.either.LocalErrorMapper
import com.dortalor.global.data.mapper.either.catchingLocalStorageException
import app.coroutine.AppCoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import result.Result2 as DataResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class QueueLocalDataSourceImpl @Inject constructor(
    private val queueDao: QueueDao,
    private val localErrorMapper: LocalErrorMapper,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
): QueueLocalDataSource {
    override suspend fun getQueue(): DataResult<List<QueueEntity>> = withContext(appCoroutineDispatchers.io){
        localErrorMapper.catchingLocalStorageException {
            queueDao.getAllQueue()
        }
    }

    /**
     * No dispatcher switch happens here; the DAO flow is only wrapped by the extension form of
     * catchingLocalStorageException, so its threading is left to the DAO and the collector.
     */
    override fun observeQueue(): Flow<DataResult<List<QueueEntity>>> {
        return queueDao.observeAllQueue().catchingLocalStorageException(localErrorMapper)
    }

    override suspend fun insertQueue(queue: List<QueueEntity>): DataResult<Unit> = withContext(appCoroutineDispatchers.io){
        localErrorMapper.catchingLocalStorageException {
            queueDao.insertAllSongs(queue)
        }
    }

    override suspend fun deleteQueue(queue: List<QueueEntity>): DataResult<Unit> = withContext(appCoroutineDispatchers.io){
        localErrorMapper.catchingLocalStorageException {
            queueDao.deleteBySongId(queue)
        }
    }

    /**
     * Calls the same DAO method name as deleteQueue but passes a single entity instead of a list.
     */
    override suspend fun deleteSongInQueue(queue: QueueEntity): DataResult<Unit> = withContext(appCoroutineDispatchers.io){
        localErrorMapper.catchingLocalStorageException {
            queueDao.deleteBySongId(queue)
        }
    }

    /**
     * Removes all queue rows through deleteAllQueue without taking any entities.
     */
    override suspend fun clearQueue(): DataResult<Unit> = withContext(appCoroutineDispatchers.io){
        localErrorMapper.catchingLocalStorageException {
            queueDao.deleteAllQueue()
        }
    }
}
