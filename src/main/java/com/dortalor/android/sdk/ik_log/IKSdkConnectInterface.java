package com.dortalor.android.sdk.ik_log;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The log companion's binder interface (package com.dortalor.android.sdk.ik_log): the SDK asks it
 * for the log level to write at and registers a callback with it.
 */
public interface IKSdkConnectInterface extends IInterface {
    String DESCRIPTOR = "com.dortalor.android.sdk.ik_log.IKSdkConnectInterface";

    int ikLogLevel() throws RemoteException;

    void registerCallback(IBinder callback) throws RemoteException;
}
