/*
 * Runs the PrefsStore readers and writer inside withContext(Dispatchers.IO), so callers on any
 * dispatcher can set and read the user property type and the sodaCc flag. setUserProperty and
 * readUserPropertyType share one key, so a read returns the last value written, or an empty
 * string.
 */
package com.dortalor.sdk.ik_sdk.prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserPropertyRepository {

    suspend fun setUserProperty(property: String) {
        withContext(Dispatchers.IO) {
            StringPrefWriter(
                prefKey = "iksdk_user_property_type",
                value = property
            ).write()
        }
    }

    suspend fun readUserPropertyType(): String {
        return withContext(Dispatchers.IO) {
            StringPrefReader("iksdk_user_property_type").read()
        }
    }

    /**
     * Gives false both when sodaCc was never stored and when PrefsStore has no preferences.
     */
    suspend fun readSodaCc(): Boolean {
        return withContext(Dispatchers.IO) {
            BooleanPrefReader(
                prefKey = "sodaCc",
                defaultValue = false
            ).read()
        }
    }
}
