package com.dortalor.sdk.ik_sdk.callback;

import android.os.Binder;

/**
 * The SDK's side of the log companion's connection: a binder that the SDK registers with the
 * companion (IKSdkConnectInterface.registerCallback).
 */
public class BaseSdkCallback extends Binder {
}
