package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdSdkHolder
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.ads4.AdShowListener4
import com.dortalor.sdk.ik_sdk.ads4.BannerFormat
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.preload.NativeController
import com.dortalor.sdk.ik_sdk.session.AdSessionState
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's banner widget: a container that the controller fills with the banner of a placement.
 * [b] loads the placement last set ([screenName], "banner_main" at first).
 */
class IkmWidgetAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var screenName: String = "banner_main"

    /** The app's listener of the banner last asked for; the SDK's show steps report to it. */
    var listener: BannerAdListener? = null

    /** A second listener that some show steps also report to; none unless one is set. */
    var fallbackListener: BannerAdListener? = null

    val b: Loader? = Loader(this)

    /** The scope the show steps launch the listeners' calls in. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Whether an ad is on show, and whether a show is under way. */
    var isShowing = false
    var isLoading = false

    /** When set, a failed show leaves [isShowing] as it was, so an ad already on screen still counts. */
    var keepShowing = false

    var adUnitId: String? = null

    /** The show events of this widget's session, tracked as "banner". */
    val sessionState: AdSessionState = BannerFormat()

    /** The ad on show in this widget, once [showAd] has put it in. */
    var loadedAd: IKSdkBaseLoadedAd? = null

    fun clearLoadedAd() {
        loadedAd = null
    }

    /**
     * A show of [screen] that failed is loaded again for [listener]; this widget has one load path
     * (the hub's banner of the screen), whatever the [format].
     */
    fun reloadCollapse(screen: String, format: IKAdFormat, listener: BannerAdListener?) {
        log("reloadCollapse") { "screen = $screen, format = ${format.value}" }
        loadAd(screen, listener)
    }

    /** Tracks a show event ([action]: "showed", "show_failed", ...) of [screen]. */
    fun track(action: String, screen: String?, vararg params: Pair<String, String?>) {
        AdEventTracker.logAdShow("banner", action, screen.orEmpty(), *params.map { it.first to it.second.orEmpty() }.toTypedArray())
    }

    fun log(tag: String, message: () -> String) = AdLogger.debug(tag, message)

    fun loadAd(screen: String, listener: BannerAdListener?) {
        screenName = screen
        AdSdkHolder.controller.showBanner(this, screen, listener)
    }

    companion object {
        /**
         * Puts the network's view of [adData] into [adManager] in place of what it held, and holds
         * the ad as [loadedAd] before [onShowed]; an ad with no view fails with NOT_VALID_ADS_TO_SHOW.
         */
        fun showAd(
            adManager: IkmWidgetAdView,
            adData: IKSdkBaseLoadedAd,
            onShowed: () -> Unit,
            onShowFailed: (IKAdError) -> Unit
        ) {
            val adView = adData.loadedAd as? View
            if (adView == null) {
                onShowFailed(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return
            }
            if (adView.parent !== adManager) {
                (adView.parent as? ViewGroup)?.removeView(adView)
                adManager.removeAllViews()
                adManager.addView(adView)
            }
            adData.isDisplayAdView = true
            adManager.loadedAd = adData
            onShowed()
        }
    }

    /**
     * The show steps of one format for [screen] with its config [detail]: banners (inline and MREC
     * too) come from the SDK's banner controller through an [AdShowListener4]; a collapsible one that
     * fails to show is loaded again. [firstShow] is false for a recalled show.
     */
    fun showBanner(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto) =
        showBannerOf(screen, listener, detail, false)

    fun showInlineBanner(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto, firstShow: Boolean) =
        showBannerOf(screen, listener, detail, false)

    fun showCollapseBanner(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto, firstShow: Boolean) =
        showBannerOf(screen, listener, detail, true)

    private fun showBannerOf(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto, isCollapse: Boolean) {
        com.dortalor.sdk.ik_sdk.banner.AdController.showAd(screen, detail, AdShowListener4(this, screen, listener, isCollapse), false, true)
    }

    /**
     * A native show of [screen]: the SDK's native controller loads the screen's ad through its
     * networks' waterfall (else the backup) and hands it to this widget's show listener. No native
     * ad view is built here, so a native ad that has no view fails to show with NOT_VALID_ADS_TO_SHOW.
     */
    fun showNative(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto) {
        log("showNative") { "screen = $screen" }
        NativeController.showNativeAd(screen, detail, AdShowListener4(this, screen, listener, false), false, true)
    }

    fun showNativeBanner(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto) =
        showNative(screen, listener, detail)

    /**
     * Displays this widget once the ad of [detail]'s screen is in it (the show listeners call it
     * after the ad showed and their callback heard of it).
     */
    fun showWidget(detail: IKSdkProdWidgetDetailDto) {
        log("showWidget") { "screen = ${detail.screenName}, format = ${detail.adFormat}" }
        visibility = View.VISIBLE
    }

    class Loader(private val view: IkmWidgetAdView) {
        fun a(listener: BannerAdListener?) = view.loadAd(view.screenName, listener)
    }
}
