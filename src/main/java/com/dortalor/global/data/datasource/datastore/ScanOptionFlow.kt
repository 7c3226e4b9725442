/*
 * Emits the scanOption message of each LocalPreferences value from upstream, and leaves the work
 * for each value to a ScanOptionFlowCollector built for each collect call.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanOptionFlow (private val upstream: Flow<LocalPreferences>) : Flow<LocalPreferences.ScanOption> {
    override suspend fun collect(flowCollector: FlowCollector<LocalPreferences.ScanOption>) {
        upstream.collect(ScanOptionFlowCollector(flowCollector))
    }
}
