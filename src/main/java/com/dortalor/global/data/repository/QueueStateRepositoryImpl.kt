/*
 * Connects the datastore queue state provider to the domain. Each emitted provider state is mapped
 * to a QueueModel, and saves pass the locations, start index and start position in milliseconds
 * straight to the provider.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.datastore.QueueStateProvider
import com.dortalor.global.data.mapper.toQueueModel
import com.dortalor.global.domain.model.QueueModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.QueueStateRepository

class QueueStateRepositoryImpl @Inject constructor(
    private  val queueStateProvider: QueueStateProvider
): QueueStateRepository {
    override val queueStateFlow: Flow<QueueModel> = queueStateProvider.state.map { it.toQueueModel() }

    override fun saveQueueState(locations: List<String>, startIndex: Int, startPositionMs: Long) {
        queueStateProvider.saveState(locations, startIndex, startPositionMs)
    }
}
