// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), which no registry serves:
// initialize() reports a finished start with no adapters.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @Volatile
    private var started = false

    @JvmStatic
    fun isInitialized(): Boolean = started

    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, listener: OnInitializationCompleteListener? = null) {
        started = true
        val status = InitializationStatus(emptyMap())
        listener?.let { Handler(Looper.getMainLooper()).post { it.onInitializationComplete(status) } }
    }
}
