package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dortalor.sdk.ik_sdk.ads4.AdController
import com.dortalor.sdk.ik_sdk.ads4.AdShowListener4
import com.dortalor.sdk.ik_sdk.ads4.AdViewLifecycleObserver
import com.dortalor.sdk.ik_sdk.ads4.DestroyAdLambda
import com.dortalor.sdk.ik_sdk.ads4.WidgetTimeoutShowTask
import com.dortalor.sdk.ik_sdk.ads4.WidgetAdListener2
import com.dortalor.sdk.ik_sdk.ads4.showAdCoroutine
import com.dortalor.sdk.ik_sdk.ads4.BannerFormat
import com.dortalor.sdk.ik_sdk.ads4.ShowFlowCoroutine
import com.dortalor.sdk.ik_sdk.ads4.ShowNativeAdCoroutine
import model.AdObjectHolder
import com.dortalor.sdk.ik_sdk.ads4.ShowShimmerCoroutine
import com.dortalor.sdk.ik_sdk.ads4.renderNativeAd
import com.dortalor.sdk.ik_sdk.ads4.showWidgetCoroutine
import com.dortalor.sdk.ik_sdk.db.ConfigCache
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.sdk.ik_sdk.ad.NativeMaxAdHolder
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.banner.CollapseAdsShowJob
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

    /**
     * The native ad layout that the view builders fill with a native ad's assets (the app's own,
     * with its asset views set); without one a native ad fails to show with VIEW_GROUP_NULL.
     */
    var view: IkmWidgetAdLayout? = null

    /** The app's layout of the loading placeholder; NO_ID shows the format's default shimmer. */
    var layoutRes: Int = View.NO_ID

    /** Where the rendered native ad and the placeholder go: this widget. */
    val container: ViewGroup
        get() = this

    /**
     * The controller of this widget's ad (the widget itself) until the screen it is on is destroyed
     * ([AdViewLifecycleObserver], registered once the widget is attached to the screen).
     */
    var adController: AdController? = this
    var isDestroyed = false

    /** A destroy asked for while a show was under way: the ad is destroyed once the show ends. */
    var pendingDestroy = false
    private var observedLifecycle: Lifecycle? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycle = findViewTreeLifecycleOwner()?.lifecycle ?: return
        if (lifecycle === observedLifecycle) return
        observedLifecycle = lifecycle
        lifecycle.addObserver(AdViewLifecycleObserver(this, lifecycle))
    }

    /** The screen is destroyed: its ad goes now, or once the show under way ends. */
    fun destroy() {
        if (isLoading) pendingDestroy = true else destroyAd()
    }

    fun destroyAd() {
        pendingDestroy = false
        val ad = loadedAd
        scope.launch { DestroyAdLambda(ad, null, this@IkmWidgetAdView).invoke(this) }
    }

    /** Marks [ad] as put into this widget's view. */
    fun bindAd(ad: IKSdkBaseLoadedAd?) {
        ad?.isDisplayAdView = true
    }

    fun clearLoadedAd() {
        loadedAd = null
    }

    /**
     * A show of [screen] that failed is shown again for [listener] from the backup placement of the
     * [format] ("<screen>_bup_cl", else "backup_banner_cl" for a collapsible banner).
     */
    fun reloadCollapse(screen: String, format: IKAdFormat, listener: BannerAdListener?) {
        log("reloadCollapse") { "screen = $screen, format = ${format.value}" }
        scope.launch { showAdCoroutine(listener, format, screen) }
    }

    /** Tracks a show event ([action]: "showed", "show_failed", ...) of [screen]. */
    fun track(action: String, screen: String?, vararg params: Pair<String, String?>) {
        AdEventTracker.logAdShow("banner", action, screen.orEmpty(), *params.map { it.first to it.second.orEmpty() }.toTypedArray())
    }

    fun log(tag: String, message: () -> String) = AdLogger.debug(tag, message)

    /**
     * Shows the ad of [screen] for [listener]: a screen that the SDK's widget config (as saved from
     * the remote config) lists goes through the widget's show flow, which picks its format from
     * that config (a native full screen ad through its own flow); any other gets the controller's
     * banner.
     */
    fun loadAd(screen: String, listener: BannerAdListener?) {
        screenName = screen
        val widgets = ConfigCache.prodWidgetCache.second as? IKSdkProdWidgetDto
        val detail = widgets?.data?.firstOrNull { it.screenName == screen }
        if (detail != null) {
            this.listener = listener
            // A native full screen ad has its own show flow.
            if (detail.adFormat == IKAdFormat.NATIVE_FULL.value) scope.launch { ShowFlowCoroutine(this@IkmWidgetAdView, screen).run() }
            else scope.launch { showWidgetCoroutine(screen) }
        } else {
            AdSdkHolder.controller.showBanner(this, screen, listener)
        }
    }

    /** Loads the ad of [screen] for [listener] into [layout]: a native ad is built into it. */
    fun loadAd(layout: IkmWidgetAdLayout, screen: String, listener: BannerAdListener?) {
        view = layout
        loadAd(screen, listener)
    }

    /**
     * Shows in this widget the native ad [displayAd] that the app loaded for [screen]
     * (`AdSdkHolder.loadNativeDisplayAd`): it is built into the widget's native layout [view]
     * ([ShowNativeAdCoroutine]); [listener] hears the show.
     */
    fun showWithDisplayAdView(screen: String, displayAd: AdObjectHolder, listener: BannerAdListener?) {
        screenName = screen
        this.listener = listener
        scope.launch { ShowNativeAdCoroutine(screen, displayAd) }
    }

    /** The native ad layout of a show when the widget holds none: the app's [layoutRes], when it is one. */
    fun createAdLayout(): IkmWidgetAdLayout? =
        if (layoutRes == View.NO_ID) null
        else LayoutInflater.from(context).inflate(layoutRes, container, false) as? IkmWidgetAdLayout

    /** Whether a native show puts up the format's loading placeholder first. */
    private var enableShimmer = true

    fun setEnableShimmer(enable: Boolean) {
        enableShimmer = enable
    }

    /** A show starts: it is under way until the show listener hears how it ended. */
    fun prepareShow() {
        isLoading = true
    }

    /** The format the show under way is made in (an MREC is shown as an inline banner). */
    fun setFormat(format: IKAdFormat) {
        sessionState.adFormat = format.value
    }

    companion object {
        /**
         * Puts the network's view of [adData] into [adManager] in place of what it held, and holds
         * the ad as [loadedAd] before [onShowed]; a native ad is built into the widget's layout
         * ([renderNativeAd], of the format of the show under way); another ad with no view fails
         * with NOT_VALID_ADS_TO_SHOW.
         */
        fun showAd(
            adManager: IkmWidgetAdView,
            adData: IKSdkBaseLoadedAd,
            onShowed: () -> Unit,
            onShowFailed: (IKAdError) -> Unit
        ) {
            val adView = adData.loadedAd as? View
            if (adData.loadedAd is NativeAd || adData.loadedAd is NativeMaxAdHolder) {
                // A native ad has no view of its own: it is built into the widget's layout.
                val format = IKAdFormat.entries.firstOrNull { it.value == adManager.sessionState.adFormat } ?: IKAdFormat.NATIVE
                adManager.scope.launch { renderNativeAd(adManager, adData, onShowFailed, format, onShowed) }
                return
            }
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
     * too) come from the SDK's banner controller through an [AdShowListener4]; a collapsible one from
     * the collapsible banner's units ([CollapseAdsShowJob]: Ad Manager's and AdMob's, asked for as
     * collapsible), else the controller's banner; one that fails to show is shown again from its
     * backup placement ([reloadCollapse]), and so is an inline one at its first show
     * ([WidgetAdListener2]). [firstShow] is false for a recalled or backup show.
     */
    fun showBanner(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto) =
        showBannerOf(screen, listener, detail, false)

    fun showInlineBanner(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto, firstShow: Boolean) =
        com.dortalor.sdk.ik_sdk.banner.AdController.showAd(screen, detail, WidgetAdListener2(this, screen, listener, detail, firstShow), false, true)

    fun showCollapseBanner(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto, firstShow: Boolean) {
        scope.launch { CollapseAdsShowJob(AdShowListener4(this@IkmWidgetAdView, screen, listener, true), detail, screen).run() }
    }

    private fun showBannerOf(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto, isCollapse: Boolean) {
        com.dortalor.sdk.ik_sdk.banner.AdController.showAd(screen, detail, AdShowListener4(this, screen, listener, isCollapse), false, true)
    }

    /**
     * A native show of [screen]: the SDK's native controller loads the screen's ad through its
     * networks' waterfall (else the backup) and hands it to this widget's show listener, which
     * builds it into the widget's [view]. The format's loading placeholder shows until then.
     */
    fun showNative(screen: String, listener: BannerAdListener, detail: IKSdkProdWidgetDetailDto) {
        log("showNative") { "screen = $screen" }
        val format = if (detail.adFormat == IKAdFormat.NATIVE_BANNER.value) IKAdFormat.NATIVE_BANNER else IKAdFormat.NATIVE
        if (enableShimmer) scope.launch { ShowShimmerCoroutine(this@IkmWidgetAdView, format).run() }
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
        /** Loads the widget's screen once the widget shows on screen (up to 30 s). */
        fun a(listener: BannerAdListener?) {
            view.scope.launch { WidgetTimeoutShowTask(view, view.screenName, listener).run() }
        }
    }
}
