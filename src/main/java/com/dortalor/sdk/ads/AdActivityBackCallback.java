/*
 * Handles the system back press for the full-screen ad activity: unless closing is disabled, it
 * tells the ad's full-screen callback that the ad was dismissed, then finishes the activity.
 */
package com.dortalor.sdk.ads;

import androidx.activity.OnBackPressedCallback;
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback;
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity;

public final class AdActivityBackCallback extends OnBackPressedCallback {
    public final DortaLorAdActivity activity;

    public AdActivityBackCallback(DortaLorAdActivity dortaLorAdActivity) {
        // Passing true makes the callback enabled from creation, so it takes back presses as soon
        // as it is registered.
        super(true);
        this.activity = dortaLorAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        DortaLorAdActivity dortaLorAdActivity = this.activity;
        // While closeDisabled is set, back does nothing: no dismiss callback fires and the
        // activity stays open.
        if (dortaLorAdActivity.getCloseDisabled()) {
            return;
        }
        DortaLorFullScreenAd ad = dortaLorAdActivity.getAdData();
        // Either the ad data or its callback may be null; the activity then still finishes, just
        // without a dismiss notice.
        DortaLorAdFullScreenCallback callback = ad != null ? ad.getFullScreenCallback() : null;
        if (callback != null) {
            callback.onAdDismissed();
        }
        dortaLorAdActivity.finish();
    }
}
