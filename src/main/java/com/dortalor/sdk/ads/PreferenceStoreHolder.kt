package com.dortalor.sdk.ads

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object PreferenceStoreHolder {
    private val Context.preferencesDataStoreDelegate: DataStore<Preferences> by
    preferencesDataStore(name = "ik_analytics_pref")
    var dataStore: DataStore<Preferences>? = null

    /** Opens the store (the "create(context)" that [PreferencesStore] asks for); once is enough. */
    fun create(context: Context) {
        if (dataStore == null) dataStore = context.preferencesDataStoreDelegate
    }
}
