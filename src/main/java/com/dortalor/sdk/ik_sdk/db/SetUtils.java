/*
 * Static helper that forwards a map, a string, a dispatchers object and an int unchanged to
 * BridgeHelpers.putAndCreateSet and returns its HashSet.
 */
package com.dortalor.sdk.ik_sdk.db;

import app.bridge.BridgeHelpers;
import app.coroutine.AppCoroutineDispatchers;

import java.util.HashMap;
import java.util.HashSet;

public abstract class SetUtils {
    public static HashSet collectIds(HashMap query, String cachePolicy, AppCoroutineDispatchers convert, int retryConfig) {
        return BridgeHelpers.putAndCreateSet(query, cachePolicy, convert, retryConfig);
    }
}
