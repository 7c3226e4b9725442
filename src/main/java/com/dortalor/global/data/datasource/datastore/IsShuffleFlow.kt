/*
 * Maps each upstream preferences emission to its isShuffle flag, giving one Boolean per emission.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun IsShuffle(upstream: Flow<LocalPreferences>): Flow<Boolean> = upstream.map { preferences ->
    preferences.isShuffle
}
