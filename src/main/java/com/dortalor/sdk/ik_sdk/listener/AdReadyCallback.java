package com.dortalor.sdk.ik_sdk.listener;

/**
 * Single notification that an ad has become ready.
 */
public interface AdReadyCallback {
    void onReady();
}
