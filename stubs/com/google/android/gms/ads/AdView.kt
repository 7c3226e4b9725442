// Stand-in for Google Mobile Ads' banner AdView (not served): loadAd() fills the view with a plain
// placeholder block ("Collapsible ad" when the request asks AdMob for a collapsible banner) and
// reports onAdLoaded on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

open class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var adSize: AdSize? = null
    var responseInfo: ResponseInfo? = null
    var onPaidEventListener: OnPaidEventListener? = null
        @JvmName("assignOnPaidEventListener") set

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            removeAllViews()
            setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32))
            addView(TextView(context).apply {
                text = if (request.getNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter::class.java)?.getString("collapsible") != null) "Collapsible ad" else "Ad"
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.MATCH_PARENT, (50 * resources.displayMetrics.density).toInt()))
            responseInfo = ResponseInfo()
            adListener?.onAdLoaded()
        }
    }

    fun destroy() {
        removeAllViews()
    }
}
