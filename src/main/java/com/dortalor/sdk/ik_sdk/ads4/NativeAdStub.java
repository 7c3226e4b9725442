/*
 * Empty final class that declares no fields or methods.
 */
package com.dortalor.sdk.ik_sdk.ads4;

public final class NativeAdStub {
}
