package app.ads.callback

import android.view.View
import app.dispatch2.ResultMapper
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * Same as the show listener but with no show callback. [onError] gets the failure first, then the
 * view is hidden so it takes no space.
 */
class WidgetAdFailListener(
    private val adView: IkmWidgetAdView,
    private val onError: ResultMapper
): BannerAdListener {

    override fun onAdShowed() {
        if (adView.visibility != View.VISIBLE) {
            adView.visibility = View.VISIBLE
        }
    }

    override fun onAdClick() = Unit

    override fun onAdShowFail(error: IKAdError) {
        onError.invoke(error)
        if (adView.visibility != View.GONE) adView.visibility = View.GONE
    }
}
