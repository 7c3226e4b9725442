package com.dortalor.sdk.ik_sdk.ad

import android.content.Context
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider

/**
 * The mediation network's hub. No mediation network is served in this build, so its start only
 * records that it ran; the ads go through the Mobile Ads stand-in.
 */
object AdManager {
    @Volatile
    var isInitialized = false
        private set

    fun init(context: Context) {
        AppContextProvider.set(context)
        isInitialized = true
    }
}
