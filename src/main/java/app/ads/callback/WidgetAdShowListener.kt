/*
 * Keeps a widget ad view's visibility in step with its show result. A shown ad runs the optional
 * onShown and then makes the view visible. A failure passes the error to onError first, then sets
 * the view to GONE so it takes no space.
 */
package app.ads.callback

import android.view.View
import app.listener.BannerAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class WidgetAdShowListener(
    private val onError: (IKAdError) -> Unit,
    private val adView: IkmWidgetAdView,
    private val onShown: (() -> Unit)?
) : BannerAdListener {

    override fun onAdShowed() {
        onShown?.invoke()
        if (adView.visibility != View.VISIBLE) {
            adView.visibility = View.VISIBLE
        }
    }

    override fun onAdClick() = Unit

    override fun onAdShowFail(error: IKAdError) {
        onError.invoke(error)
        if (adView.visibility != View.GONE) {
            adView.visibility = View.GONE
        }
    }
}
