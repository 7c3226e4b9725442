/*
 * Returns a LocalPreferences copy whose repeatMode is set to mode; other fields are carried over
 * from preferences.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updateRepeatMode(preferences: LocalPreferences, mode: LocalPreferences.RepeatMode): LocalPreferences {
    return preferences.copy { this.repeatMode = mode }
}
