/*
 * Maps upstream preferences to neverShowImportLyricGuide, so collectors get that flag each time
 * preferences emit.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun NeverShowImportLyricGuideFlow(upstream: Flow<LocalPreferences>): Flow<Boolean> =
    upstream.map { preferences ->
        preferences.neverShowImportLyricGuide
    }
