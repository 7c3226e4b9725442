/*
 * A Flow of Int that starts a new upstream collection for each collector and emits sessionApp from
 * each preferences value in the order they arrive.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionAppFlow(
    private val upstream: Flow<LocalPreferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { collector.emit(it.sessionApp) }
    }
}
