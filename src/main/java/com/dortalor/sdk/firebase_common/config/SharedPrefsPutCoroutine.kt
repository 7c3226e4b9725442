/*
 * Stores one string under the given key with apply; nothing happens when no preferences are held.
 */
package com.dortalor.sdk.firebase_common.config

import app.mapping.SharedPreferencesHolder

internal class SharedPrefsPutCoroutine(private val key: String, private val value: String) {
    suspend fun execute() {
        SharedPreferencesHolder.preferences?.edit()?.putString(this.key, this.value)?.apply()
    }
}
