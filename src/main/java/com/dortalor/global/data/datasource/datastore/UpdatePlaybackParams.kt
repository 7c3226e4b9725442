/*
 * Replaces playbackParams on a LocalPreferences copy with correctedParams. The nested value is
 * assigned whole rather than merged field by field.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updatePlaybackParams(preferences: LocalPreferences, correctedParams: LocalPreferences.PlaybackParams): LocalPreferences {
    return preferences.copy { this.playbackParams = correctedParams }
}
