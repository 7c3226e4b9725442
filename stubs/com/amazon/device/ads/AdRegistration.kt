// Stand-in for Amazon Publisher Services (APS, not served by any registry): the registration of the
// app key and of the mediation network that carries APS bids.
package com.amazon.device.ads

import android.content.Context

object AdRegistration {
    @Volatile
    var appKey: String? = null
        private set

    @Volatile
    var adNetworkInfo: DTBAdNetworkInfo? = null
        private set

    @JvmStatic
    fun getInstance(appKey: String, context: Context): AdRegistration {
        this.appKey = appKey
        return this
    }

    @JvmStatic
    fun setAdNetworkInfo(info: DTBAdNetworkInfo) {
        adNetworkInfo = info
    }
}
