/*
 * Persists the playback queue into a DataStore of QueueState and exposes that store's data flow
 * directly as state. Saving launches a coroutine on the app scope and returns at once, so a caller
 * that reads state right away may still see the previous queue.
 */
package com.dortalor.global.data.datasource.datastore

import android.util.Log
import androidx.datastore.core.DataStore
import com.dortalor.global.data.QueueState
import com.dortalor.global.data.copy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.coroutine.AppCoroutineScopeProvider

class QueueStateProviderImpl @Inject constructor(
    private val queueStateProvider: DataStore<QueueState>,
    private val appCoroutineScope: AppCoroutineScopeProvider
) : QueueStateProvider {
    override val state: Flow<QueueState>
        get() = queueStateProvider.data

    override fun saveState(queue: List<String>, startIndex: Int, startPosition: Long) {
        appCoroutineScope.launch {
            queueStateProvider.updateData {
                Log.d("QueueStateProviderImpl", "saveState:  ${queue.size}")
                it.copy {
                    // Clearing first makes the saved list replace the old one rather than extend
                    // it: old [a, b] saved with new [c] stores [c].
                    locations.clear()
                    locations.addAll(queue)
                    this.startIndex = startIndex
                    this.startPositionMs = startPosition
                }
            }
        }
    }
}
