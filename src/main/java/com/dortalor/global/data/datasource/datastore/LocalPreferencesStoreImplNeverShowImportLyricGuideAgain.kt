/*
 * Returns a preferences copy with neverShowImportLyricGuide set to true, whatever its prior value.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

suspend fun LocalPreferences.neverShowImportLyricGuideAgainInPreferences(): LocalPreferences {
    return this.copy {
        this.neverShowImportLyricGuide = true
    }
}
