package app.ads.callback

import android.view.View
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * Same as the show listener but with no show callback. [onFailure] gets the failure first, then the
 * view is hidden so it takes no space.
 */
class WidgetAdFailListener(
    private val widgetAdView: IkmWidgetAdView,
    private val onFailure: (IKAdError) -> Any?
): BannerAdListener {

    override fun onAdShowed() {
        if (widgetAdView.visibility != View.VISIBLE) {
            widgetAdView.visibility = View.VISIBLE
        }
    }

    override fun onAdClick() = Unit

    override fun onAdShowFail(error: IKAdError) {
        onFailure.invoke(error)
        if (widgetAdView.visibility != View.GONE) widgetAdView.visibility = View.GONE
    }
}
