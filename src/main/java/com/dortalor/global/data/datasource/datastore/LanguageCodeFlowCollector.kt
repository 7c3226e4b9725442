/*
 * Passes on only the languageCode of each LocalPreferences it receives, and suspends until the
 * downstream emit returns.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.FlowCollector

class LanguageCodeFlowCollector (private val downstream : FlowCollector<String>) : FlowCollector<LocalPreferences>{
    override suspend fun emit(value: LocalPreferences) {
        downstream.emit(value.languageCode)
    }
}
