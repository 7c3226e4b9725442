/*
 * Gives true only when UserPrefsStore holds true for prefKey; null preferences give false.
 */
package com.dortalor.sdk.ik_sdk.prefs

class HasBooleanPrefReader(private val prefKey: String) {

    suspend fun has(): Boolean {
        return UserPrefsStore.preferences?.getBoolean(prefKey, false) == true
    }
}
