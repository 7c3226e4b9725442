// Stand-in for AppLovin MAX's MaxAppOpenAd (not served by any registry): loadAd() reports a
// placeholder ad loaded on the main thread to the listener that is set at that moment; showAd()
// opens the Google Mobile Ads stand-in's full-screen placeholder on the app's resumed activity
// (which MAX tracks itself), whose close hides the ad.
package com.applovin.mediation.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.PlaceholderMaxAd
import com.applovin.mediation.PlaceholderMaxError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.PlaceholderAdDialog

class MaxAppOpenAd(val adUnitId: String, context: Context) {
    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    init {
        ResumedActivity.track(context)
    }

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(PlaceholderMaxAd(adUnitId)) }
    }

    fun showAd() {
        val ad = PlaceholderMaxAd(adUnitId)
        val activity = ResumedActivity.activity
            ?: return listener?.onAdDisplayFailed(ad, PlaceholderMaxError(-23, "No activity")) ?: Unit
        PlaceholderAdDialog.show(activity, object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { listener?.onAdDisplayed(ad) }
            override fun onAdDismissedFullScreenContent() { listener?.onAdHidden(ad) }
            override fun onAdFailedToShowFullScreenContent(error: AdError) { listener?.onAdDisplayFailed(ad, PlaceholderMaxError(error.code, error.message)) }
        })
    }

    fun destroy() {
        listener = null
        revenueListener = null
    }

    /** The activity last resumed (and not paused since) in the app. */
    private object ResumedActivity : Application.ActivityLifecycleCallbacks {
        var activity: Activity? = null
        private var app: Application? = null

        fun track(context: Context) {
            if (context is Activity) activity = context
            val app = context.applicationContext as? Application ?: return
            if (app === this.app) return
            this.app = app
            app.registerActivityLifecycleCallbacks(this)
        }

        override fun onActivityResumed(a: Activity) { activity = a }
        override fun onActivityPaused(a: Activity) { if (activity === a) activity = null }
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) { if (activity === a) activity = null }
    }
}
