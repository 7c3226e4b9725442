/*
 * Returns a LocalPreferences copy whose pauseToDetach flag takes the given Boolean; other fields
 * are taken from preferences.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updatePauseToDetach(preferences: LocalPreferences, pauseToDetach: Boolean): LocalPreferences {
    return preferences.copy { this.pauseToDetach = pauseToDetach }
}
