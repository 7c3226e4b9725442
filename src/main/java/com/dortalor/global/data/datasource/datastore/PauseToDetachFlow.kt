/*
 * Turns each preferences emission into its pauseToDetach flag and emits nothing until upstream
 * emits.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun PauseToDetach(upstream: Flow<LocalPreferences>): Flow<Boolean> = upstream.map {
        preferences ->
    preferences.pauseToDetach
}
