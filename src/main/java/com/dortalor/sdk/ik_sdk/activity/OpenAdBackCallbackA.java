/*
 * Closes the open ad activity on a system back press unless the activity's finishBlocked flag is
 * set.
 */
package com.dortalor.sdk.ik_sdk.activity;

import androidx.activity.OnBackPressedCallback;
import com.dortalor.android.sdk.activity.IkmOpenAdActivity;

public final class OpenAdBackCallbackA extends OnBackPressedCallback {

    public final IkmOpenAdActivity activity;

    public OpenAdBackCallbackA(IkmOpenAdActivity ikmOpenAdActivity) {
        // The callback is registered enabled, so it takes every back press. A press made while
        // finishBlocked is true is swallowed, not passed on.
        super(true);
        this.activity = ikmOpenAdActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        IkmOpenAdActivity ikmOpenAdActivity = activity;
        if (!ikmOpenAdActivity.finishBlocked) {
            ikmOpenAdActivity.finish();
        }
    }
}
