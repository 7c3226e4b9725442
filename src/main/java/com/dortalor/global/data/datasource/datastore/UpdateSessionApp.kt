/*
 * Returns a LocalPreferences copy with sessionApp set to the given Int; no range check is applied.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updateSessionApp(preferences: LocalPreferences, sessionApp: Int): LocalPreferences {
    return preferences.copy { this.sessionApp = sessionApp }
}
