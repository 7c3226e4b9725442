/*
 * A Flow that collects upstream anew on each collect call and emits the isFirstTimeScan value of
 * every preferences value it receives.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val upstream: Flow<LocalPreferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.isFirstTimeScan) }
    }
}
