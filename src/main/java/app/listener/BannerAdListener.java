/*
 * Receives banner display events: shown, clicked, or a failure to show with an error.
 */
package app.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface BannerAdListener {
    void onAdShowed();
    void onAdClick();
    void onAdShowFail(IKAdError error);
}
