/*
 * Saves the constructor's value under prefKey through PrefsStore.putBoolean on each write call.
 */
package com.dortalor.sdk.ik_sdk.prefs

class BooleanPrefWriter(
    private val prefKey: String,
    private val value: Boolean
) {

    suspend fun write() {
        PrefsStore.putBoolean(prefKey, value)
    }
}
