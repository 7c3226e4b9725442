package repository

import com.dortalor.global.domain.model.QueueModel
import kotlinx.coroutines.flow.Flow

/** The saved play queue: the songs' locations, the index to start from and the position in it. */
interface QueueStateRepository {
    val queueStateFlow: Flow<QueueModel>

    fun saveQueueState(locations: List<String>, startIndex: Int, startPositionMs: Long)
}
