/*
 * Maps a LocalPreferences flow to its repeatMode field; all the work runs inside upstream.collect,
 * so completion and exceptions from upstream reach the caller.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RepeatModeFlow (private val upstream: Flow<LocalPreferences>) : Flow<LocalPreferences.RepeatMode> {
    override suspend fun collect(flowCollector: FlowCollector<LocalPreferences.RepeatMode>) {
        upstream.collect(RepeatModeFlowCollector(flowCollector))
    }
}
