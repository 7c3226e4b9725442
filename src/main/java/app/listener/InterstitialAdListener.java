/*
 * Receives interstitial display events: shown, dismissed, failed to show with an error, or timed
 * out.
 */
package app.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface InterstitialAdListener {
    void onAdsShowed();
    void onAdsDismiss();
    void onAdsShowFail(IKAdError error);
    void onAdsShowTimeout();
}
