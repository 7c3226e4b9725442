/*
 * Receives LocalPreferences values and emits only their presetSelected string downstream, one
 * emission for each value received.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.FlowCollector

class PresetSelectedFlowCollector (private val downstream : FlowCollector<String>) : FlowCollector<LocalPreferences>{
    override suspend fun emit(value: LocalPreferences) {
        downstream.emit(value.presetSelected)
    }
}
