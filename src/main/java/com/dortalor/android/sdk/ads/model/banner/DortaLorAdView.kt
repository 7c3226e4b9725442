package com.dortalor.android.sdk.ads.model.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.sdk.ads.AdViewListener
import com.dortalor.sdk.ads.AdWebView
import com.dortalor.sdk.ads.BannerAdCache
import com.dortalor.sdk.ads.BannerAdListenerProxy
import com.dortalor.sdk.ads.BannerLoadAllCoroutine
import com.dortalor.sdk.ads.ReloadCountdownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A house banner: [loadAd] loads the banners of [adUnitId] (the server's bid and a display page at
 * once) and the view shows the best-paid one; [adListener] hears its load, impression and clicks.
 * Once loaded it reloads itself on its refresh timer while it is attached.
 */
class DortaLorAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: DortaLorAdListener? = null
    var adId: String = ""
    var revenue = 0.0
    var networkName: String = ""

    /** Set while the view reloads itself: a failed reload keeps the banner it shows. */
    var isRecall = false
    var isLoaded = false

    /** Hears the view's own load and the shown banner's events, for [adListener]. */
    val currentAdListener: DortaLorAdListener = AdViewListener(this)

    private val loader = BannerAdCache()
    private var refreshTimer: ReloadCountdownTimer? = null

    fun loadAd() {
        CoroutineScope(Dispatchers.Main).launch { BannerLoadAllCoroutine(loader, this@DortaLorAdView).run(this) }
    }

    /** Shows [banner] in place of the one shown before. */
    fun showBanner(banner: AdWebView) {
        (banner.parent as? ViewGroup)?.removeView(banner)
        removeAllViews()
        adId = banner.adId
        revenue = banner.revenue
        networkName = banner.networkName
        banner.setAdListener(BannerAdListenerProxy(this, loader, banner))
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Starts the refresh timer again; when it runs out the view reloads its banner. */
    fun initRefresh() {
        refreshTimer?.pause()
        refreshTimer = ReloadCountdownTimer(this).also {
            it.enabled = true
            it.resume()
        }
    }

    override fun onDetachedFromWindow() {
        refreshTimer?.pause()
        super.onDetachedFromWindow()
    }
}
