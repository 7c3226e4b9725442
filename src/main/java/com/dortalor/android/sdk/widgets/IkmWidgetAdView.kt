package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.AdSdkHolder
import app.listener.BannerAdListener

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

    fun loadAd(screen: String, listener: BannerAdListener?) {
        screenName = screen
        AdSdkHolder.controller.showBanner(this, screen, listener)
    }

    class Loader(private val view: IkmWidgetAdView) {
        fun a(listener: BannerAdListener?) = view.loadAd(view.screenName, listener)
    }
}
