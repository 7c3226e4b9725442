// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served). fetchAndActivate()
// reads the app's asset "remote_config.json" (one JSON object, key -> value) and lays its values over
// the defaults set with setDefaultsAsync(); a missing or broken file leaves the defaults alone.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseRemoteConfigValue internal constructor(private val value: String, val source: Int) {
    fun asString(): String = value
    fun asBoolean(): Boolean = value.equals("true", true) || value == "1"
    fun asLong(): Long = value.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()
    private val fetched = LinkedHashMap<String, String>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(this) { values.forEach { (k, v) -> defaults[k] = v.toString() } }
        return Tasks.forResult(null)
    }

    /** The settings last set; the stand-in's fetch does not use them. */
    var configSettings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { configSettings = settings }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val read = runCatching {
            val context = currentApplication() ?: return@runCatching emptyMap()
            val text = context.assets.open(FILE_NAME).bufferedReader().use { it.readText() }
            val json = JSONObject(text)
            json.keys().asSequence().associateWith { key -> json.get(key).toString() }
        }
        return read.fold(
            onSuccess = { values ->
                synchronized(this) { fetched.clear(); fetched.putAll(values) }
                Tasks.forResult(values.isNotEmpty())
            },
            onFailure = { Tasks.forException(FirebaseRemoteConfigException(it.message ?: FILE_NAME)) },
        )
    }

    /** The same values as [getAll], in the property form that Kotlin callers of the Java API use. */
    @get:JvmName("allValues")
    val all: Map<String, FirebaseRemoteConfigValue> get() = getAll()

    /** Listeners for real-time updates; the stand-in pushes none, so they are only kept. */
    private val updateListeners = ArrayList<ConfigUpdateListener>()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        synchronized(this) { updateListeners.add(listener) }
    }

    fun getAll(): Map<String, FirebaseRemoteConfigValue> = synchronized(this) {
        val all = LinkedHashMap<String, FirebaseRemoteConfigValue>()
        defaults.forEach { (k, v) -> all[k] = FirebaseRemoteConfigValue(v, VALUE_SOURCE_DEFAULT) }
        fetched.forEach { (k, v) -> all[k] = FirebaseRemoteConfigValue(v, VALUE_SOURCE_REMOTE) }
        all
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        getAll()[key] ?: FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    companion object {
        const val FILE_NAME = "remote_config.json"
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        private fun currentApplication(): Context? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        }.getOrNull()
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
