package com.dortalor.sdk.ik_sdk.bootstrap

import android.content.Context

/**
 * Holds the application context that the SDK's start hands over.
 */
object AppContextProvider {
    @Volatile
    private var context: Context? = null

    fun set(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun getContext(): Context? = context

    fun appContext(): Context? = context
}
