/*
 * Reads one Boolean key from PrefsStore, returning false rather than defaultValue when
 * PrefsStore.preferences is null.
 */
package com.dortalor.sdk.ik_sdk.prefs

class BooleanPrefReader(
    private val prefKey: String,
    private val defaultValue: Boolean
) {

    suspend fun read(): Boolean {
        return PrefsStore.preferences?.getBoolean(prefKey, defaultValue) ?: false
    }
}
