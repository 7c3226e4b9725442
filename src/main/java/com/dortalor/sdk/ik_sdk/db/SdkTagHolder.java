/*
 * Holds one static, mutable string that is shared by every caller in the process.
 */
package com.dortalor.sdk.ik_sdk.db;

public abstract class SdkTagHolder {
    public static String sdkTag = "";
}
