/*
 * Takes repeatMode out of each LocalPreferences and hands it to the downstream collector; each
 * emit suspends for as long as the downstream emit does.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.FlowCollector

class RepeatModeFlowCollector (private val downstream : FlowCollector<LocalPreferences.RepeatMode>) : FlowCollector<LocalPreferences>{
    override suspend fun emit(value: LocalPreferences) {
        downstream.emit(value.repeatMode)
    }
}
