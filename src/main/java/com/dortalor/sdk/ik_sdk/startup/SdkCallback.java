/*
 * Declares a final BaseSdkCallback subclass with no members of its own; IkSdkServiceConnection
 * registers new instances of it.
 */
package com.dortalor.sdk.ik_sdk.startup;

public final class SdkCallback extends com.dortalor.sdk.ik_sdk.callback.BaseSdkCallback {
}
