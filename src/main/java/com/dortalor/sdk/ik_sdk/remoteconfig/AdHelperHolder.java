/*
 * Holds two static helper instances. They are created once when the class is initialized and are
 * shared across the process.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig;

import app.analytics.AnalyticsLogger;
import app.analytics.RemoteConfigListeners;

public abstract class AdHelperHolder {
    public static final RemoteConfigListeners primaryHelper = new RemoteConfigListeners();
    public static final AnalyticsLogger secondaryHelper = new AnalyticsLogger();
}
