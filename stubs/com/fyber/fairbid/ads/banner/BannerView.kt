// Stand-in for Fyber FairBid's banner classes (not served): BannerView.load() fills the view with
// a plain placeholder block and reports onLoad and onShow on the main thread.
package com.fyber.fairbid.ads.banner

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.fyber.fairbid.ads.ImpressionData

class BannerView(context: Context, private val placementId: String = "") : FrameLayout(context) {
    private var listener: BannerListener? = null

    fun setBannerListener(listener: BannerListener?) {
        this.listener = listener
    }

    /**
     * The options are ignored and loading never fails here, so onError is never called; a FairBid
     * banner reports onError when it gets no ad.
     */
    fun load(options: BannerOptions = BannerOptions()) {
        Handler(Looper.getMainLooper()).post {
            removeAllViews()
            setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28))
            addView(TextView(context).apply {
                text = "Ad"
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.MATCH_PARENT, (50 * resources.displayMetrics.density).toInt()))
            listener?.onLoad(placementId)
            listener?.onShow(placementId, ImpressionData(placementId))
        }
    }

    fun destroy() {
        removeAllViews()
    }
}

class BannerOptions {
    var isAdaptive: Boolean = false
        private set

    fun setAdaptive(adaptive: Boolean): BannerOptions = apply { isAdaptive = adaptive }
}

class BannerError(val errorMessage: String = "", val failure: String = "")

interface BannerListener {
    fun onError(placementId: String, error: BannerError)
    fun onLoad(placementId: String)
    fun onShow(placementId: String, impressionData: ImpressionData)
    fun onClick(placementId: String)
    fun onRequestStart(placementId: String, requestId: String)
}
