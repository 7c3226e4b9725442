/*
 * Reschedules the loading activity's timeoutRunnable on the activity's lazily created handler, so
 * that it next fires 2000 ms after this run.
 */
package com.dortalor.sdk.ik_sdk.activity;

import android.os.Handler;

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity;

public final class LoadingTimeoutRunnable implements Runnable {

    public final IkmLoadingAdActivity activity;

    public LoadingTimeoutRunnable(IkmLoadingAdActivity ikmLoadingAdActivity) {
        this.activity = ikmLoadingAdActivity;
    }

    @Override
    public final void run() {
        Handler handler = (Handler)activity.handlerLazy.getValue();
        LoadingTimeoutRunnable timeoutRunnable = activity.timeoutRunnable;
        // Pending posts are removed before the new one is added. Repeated runs then restart the
        // 2000 ms delay instead of queuing extra copies.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        Handler delayedHandler = (Handler)activity.handlerLazy.getValue();
        // Each null check skips its step when the lazy value yields no handler.
        if (delayedHandler != null) {
            delayedHandler.postDelayed(timeoutRunnable, 2000L);
        }
    }
}
