package com.dortalor.android.sdk.core

import app.mapping.SharedPreferencesHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Data the SDK keeps for the session: the remote config saved by the last fetch
 * ("ik_remote_config_data"), read back at start.
 */
object SDKDataHolder {
    private val gson = Gson()

    /** The holder itself, under the name the converters use. */
    val instance: SDKDataHolder
        get() = this

    /** The holder itself, under the name the remote-config loaders use. */
    val sdkJson: SDKDataHolder
        get() = this

    /**
     * An object as the text the config tables store. The stored form is JSON: no cipher for the
     * tables is in the code.
     */
    fun encryptObjectDb(value: Any?, type: Type): String? = value?.let { gson.toJson(it, type) }

    /** A stored column back to its object; null when it is empty or not readable. */
    fun getObjectDb(value: String?, type: Type): Any? =
        if (value.isNullOrBlank()) null else runCatching { gson.fromJson<Any?>(value, type) }.getOrNull()

    /** A remote config value (JSON) as [clazz]; null when it is empty or not readable. */
    fun <T> getObjectSdk(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrBlank()) null else runCatching { gson.fromJson(json, clazz) }.getOrNull()

    fun <T> getObject(json: String?, clazz: Class<T>): T? = getObjectSdk(json, clazz)

    @Volatile
    var savedRemoteConfig: Map<String, String> = emptyMap()
        private set

    fun initialize() {
        val json = SharedPreferencesHolder.preferences?.getString("ik_remote_config_data", null) ?: return
        savedRemoteConfig = gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
    }

    object FFun {
        /** The number of saved remote config values. */
        fun pxx(): Int = savedRemoteConfig.size
    }
}
