/*
 * Adapts a PlaybackParams collector so it can collect LocalPreferences, passing on each value's
 * playbackParams without filtering or buffering.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.FlowCollector

class PlaybackParamsFlowCollector (private val downstream : FlowCollector<LocalPreferences.PlaybackParams>) :
    FlowCollector<LocalPreferences> {
    override suspend fun emit(value: LocalPreferences) {
        downstream.emit(value.playbackParams)
    }
}
