/*
 * Writes value under prefKey into UserPrefsStore, whereas StringPrefWriter writes into PrefsStore.
 */
package com.dortalor.sdk.ik_sdk.prefs

class UserPropertyWriter(
    private val prefKey: String,
    private val value: String
) {

    suspend fun write() {
        UserPrefsStore.putString(prefKey, value)
    }
}
