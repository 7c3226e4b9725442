/*
 * Closes the interstitial ad activity on a system back press unless the activity's finishBlocked
 * flag is set.
 */
package com.dortalor.sdk.ik_sdk.activity;

import androidx.activity.OnBackPressedCallback;
import com.dortalor.android.sdk.activity.IkmInterAdActivity;

public final class InterAdBackCallbackA extends OnBackPressedCallback {

    public final IkmInterAdActivity activity;

    public InterAdBackCallbackA(IkmInterAdActivity ikmInterAdActivity) {
        // The callback is registered enabled, so it takes every back press. A press made while
        // finishBlocked is true is swallowed, not passed on.
        super(true);
        this.activity = ikmInterAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        IkmInterAdActivity ikmInterAdActivity = activity;
        if (!ikmInterAdActivity.finishBlocked) {
            ikmInterAdActivity.finish();
        }
    }
}
