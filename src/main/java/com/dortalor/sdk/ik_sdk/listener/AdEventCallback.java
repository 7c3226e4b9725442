package com.dortalor.sdk.ik_sdk.listener;

/**
 * Notified separately when an ad is shown and when it closes.
 */
public interface AdEventCallback {
    void onAdShown();
    void onAdClosed();
}
