/*
 * Static helper that passes its two strings and two component arguments unchanged to
 * BridgeHelpers.concatPair and returns that string.
 */
package com.dortalor.sdk.ik_sdk.db;

import app.bridge.BridgeHelpers;
import di.ActivityRetainedComponentImpl;

public abstract class KeyUtils {
    public static String combineKeys(String id, ActivityRetainedComponentImpl zoneId, String scope, ActivityRetainedComponentImpl fallback) {
        return BridgeHelpers.concatPair(id, zoneId, scope, fallback);
    }
}
