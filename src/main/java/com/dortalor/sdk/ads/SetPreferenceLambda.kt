/*
 * Wraps one string key and value as a function that writes the entry into MutablePreferences,
 * overwriting any earlier value.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SetPreferenceLambda(
    private val key: Preferences.Key<String>,
    private val value: String
) : (MutablePreferences) -> Unit {

    override operator fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[key] = value
    }
}
