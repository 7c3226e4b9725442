package com.dortalor.android.sdk.ads

import android.content.Context
import com.dortalor.sdk.ads.AdGlobals
import com.dortalor.sdk.ads.PreferenceStoreHolder
import com.dortalor.sdk.ads.fetchBaseUrl
import kotlinx.coroutines.launch

/**
 * The house ads' start: opens their preference store (where the server's base URL is kept) and
 * takes the base URL, the stored one or else the server's.
 */
object DortaLorAdController {
    fun initialize(context: Context) {
        PreferenceStoreHolder.create(context.applicationContext)
        AdGlobals.scope.launch { fetchBaseUrl() }
    }
}
