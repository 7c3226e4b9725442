/*
 * Turns a LocalPreferences flow into a flow of its presetSelected strings; each collect call runs
 * the upstream collection through a PresetSelectedFlowCollector.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PresetSelectedFlow (private val upstream: Flow<LocalPreferences>) : Flow<String> {
    override suspend fun collect(flowCollector: FlowCollector<String>) {
        upstream.collect(PresetSelectedFlowCollector(flowCollector))
    }
}
