/*
 * Receives rewarded ad events: shown, dismissed, reward earned, failed to show with an error, or
 * timed out.
 */
package app.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface RewardedAdListener {
    void onAdsShowed();
    void onAdsDismiss();
    void onAdsRewarded();
    void onAdsShowFail(IKAdError error);
    void onAdsShowTimeout();
}
