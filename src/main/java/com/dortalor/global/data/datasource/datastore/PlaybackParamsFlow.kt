/*
 * Exposes the playbackParams part of a LocalPreferences flow, emitting one value for each upstream
 * value, duplicates included.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaybackParamsFlow (private val upstream : Flow<LocalPreferences>) : Flow<LocalPreferences.PlaybackParams> {

    /**
     * Each call starts a new upstream collection with a new collector.
     */
    override suspend fun collect(flowCollector: FlowCollector<LocalPreferences.PlaybackParams>) {
        upstream.collect(PlaybackParamsFlowCollector(flowCollector))
    }
}
