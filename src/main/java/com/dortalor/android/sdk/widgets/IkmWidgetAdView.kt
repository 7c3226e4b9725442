package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.AdSdkHolder
import app.listener.BannerAdListener
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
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

    /** Tracks a show event ([action]: "showed", "show_failed", ...) of [screen]. */
    fun track(action: String, screen: String?, vararg params: Pair<String, String?>) {
        AdEventTracker.logAdShow("banner", action, screen.orEmpty(), *params.map { it.first to it.second.orEmpty() }.toTypedArray())
    }

    fun log(tag: String, message: () -> String) = AdLogger.debug(tag, message)

    fun loadAd(screen: String, listener: BannerAdListener?) {
        screenName = screen
        AdSdkHolder.controller.showBanner(this, screen, listener)
    }

    class Loader(private val view: IkmWidgetAdView) {
        fun a(listener: BannerAdListener?) = view.loadAd(view.screenName, listener)
    }
}
