package com.dortalor.sdk.ik_sdk.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own settings ("ik_sdk_pref"): flags, times and strings that its start and ad flows keep.
 * Set up by the SDK's start; before that reads give the defaults and writes are dropped.
 */
object PrefsStore {
    const val FILE_NAME = "ik_sdk_pref"

    @Volatile
    var preferences: SharedPreferences? = null

    fun init(context: Context) {
        if (preferences == null) preferences = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }
}
