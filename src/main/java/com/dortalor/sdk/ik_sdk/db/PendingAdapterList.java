/*
 * Holds one static, mutable list that is shared process-wide and starts empty.
 */
package com.dortalor.sdk.ik_sdk.db;

import java.util.ArrayList;

public abstract class PendingAdapterList {
    public static ArrayList<Object> adapters = new ArrayList<>();
}
