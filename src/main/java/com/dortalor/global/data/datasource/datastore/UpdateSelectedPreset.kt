/*
 * Writes presetName into presetSelected on a LocalPreferences copy, storing the name exactly as
 * passed without any check.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updateSelectedPreset(preferences: LocalPreferences, presetName: String): LocalPreferences {
    return preferences.copy { this.presetSelected = presetName }
}
