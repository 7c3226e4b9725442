package com.dortalor.android.sdk.core

import app.mapping.SharedPreferencesHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Data the SDK keeps for the session: the remote config saved by the last fetch
 * ("ik_remote_config_data"), read back at start.
 */
object SDKDataHolder {
    @Volatile
    var savedRemoteConfig: Map<String, String> = emptyMap()
        private set

    fun initialize() {
        val json = SharedPreferencesHolder.preferences?.getString("ik_remote_config_data", null) ?: return
        savedRemoteConfig = Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
    }

    object FFun {
        /** The number of saved remote config values. */
        fun pxx(): Int = savedRemoteConfig.size
    }
}
