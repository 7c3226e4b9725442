// Stand-in for Fyber FairBid's entry point (not served): configureForAppId(appId) ... start(activity)
// starts the (placeholder) mediation at once and tells the started listener, on the main thread,
// that the FairBid network started.
package com.fyber

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.fyber.fairbid.ads.mediation.MediationStartedListener

class FairBid private constructor(val appId: String) {
    private var startedListener: MediationStartedListener? = null

    fun withMediationStartedListener(listener: MediationStartedListener?): FairBid = apply {
        startedListener = listener
    }

    fun start(activity: Activity) {
        Handler(Looper.getMainLooper()).post { startedListener?.onNetworkStarted("FairBid") }
    }

    companion object {
        @JvmStatic
        fun configureForAppId(appId: String): FairBid = FairBid(appId)
    }
}
