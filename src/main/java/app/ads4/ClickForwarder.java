/*
 * Routes a view click to one of two static handlers on the ad view class, passing along the stored
 * host, the ad view and the clicked view.
 */
package app.ads4;

import android.view.View;

import io.tormera.sdk.TormeraAdView;

public final class ClickForwarder implements View.OnClickListener {
    /**
     * Value 0 selects the fullscreen call-to-action handler; every other value selects the banner
     * one.
     */
    public final int clickType;
    public final AdViewContext host;
    public final TormeraAdView view;

    public ClickForwarder(AdViewContext host, TormeraAdView view, int clickType) {
        this.clickType = clickType;
        this.host = host;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch(this.clickType)  {
            case 0: {
                TormeraAdView.onFullscreenCtaClick(this.host, this.view, v);
                return;
            }
            default: {
                TormeraAdView.onCtaBannerClick(this.host, this.view, v);
            }
        }
    }
}
