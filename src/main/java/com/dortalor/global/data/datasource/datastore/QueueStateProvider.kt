/*
 * Exposes the stored playback queue as a flow and saves a new queue with its starting point.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.QueueState
import kotlinx.coroutines.flow.Flow

interface QueueStateProvider {
    val state: Flow<QueueState>
    fun saveState(queue: List<String>, startIndex: Int, startPosition: Long)
}
