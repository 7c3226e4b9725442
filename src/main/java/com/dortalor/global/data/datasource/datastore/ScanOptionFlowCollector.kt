/*
 * Collector adapter that takes each LocalPreferences value and emits its scanOption downstream,
 * with no intermediate flow operator.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.FlowCollector

class ScanOptionFlowCollector (private val downstream : FlowCollector<LocalPreferences.ScanOption>) : FlowCollector<LocalPreferences> {
    override suspend fun emit(value: LocalPreferences) {
        downstream.emit(value.scanOption)
    }

}
