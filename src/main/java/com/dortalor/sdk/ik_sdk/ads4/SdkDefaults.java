package com.dortalor.sdk.ik_sdk.ads4;

/**
 * Declares no fields or methods of its own.
 */
public final class SdkDefaults {
}
