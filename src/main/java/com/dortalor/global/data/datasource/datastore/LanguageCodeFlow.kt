/*
 * Turns a stream of LocalPreferences into a stream of their languageCode strings by wrapping each
 * collector in a LanguageCodeFlowCollector.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageCodeFlow (private val upstream: Flow<LocalPreferences>) : Flow<String> {
    override suspend fun collect(flowCollector: FlowCollector<String>) {
        upstream.collect(LanguageCodeFlowCollector(flowCollector))
    }
}
