/*
 * Reads and writes the stored base URL under PreferenceKeys.baseUrlKey in the DataStore held by
 * PreferenceStoreHolder. getFlow wraps that DataStore's data in a KeyedPreferenceFlow. Both
 * methods throw IllegalStateException while the DataStore is still null, so it must be created
 * first.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

internal object PreferencesStore {


    fun getFlow(): Flow<String?> {
        val key = PreferenceKeys.baseUrlKey
        return PreferenceStoreHolder.dataStore?.data?.let { KeyedPreferenceFlow(it, key) }
            ?: throw IllegalStateException("Must call IKDataStoreCore.create(context) first")
    }


    suspend fun saveValue(
        value: String,
    ) {
        val key = PreferenceKeys.baseUrlKey
        val dataStore = PreferenceStoreHolder.dataStore
            ?: throw IllegalStateException("Must call IKDataStoreCore.create(context) first")
        dataStore.edit { prefs ->
            prefs[key] = value
        }
    }



}
