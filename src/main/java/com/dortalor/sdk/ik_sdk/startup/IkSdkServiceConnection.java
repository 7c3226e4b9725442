/*
 * Keeps the shared static AdShowingState.connection in step with a bound service. On connect it
 * turns the binder into an IKSdkConnectInterface, stores it, sets the log level from it and
 * registers a new SdkCallback. On disconnect it clears the connection and the log level. The
 * connect handler catches every Throwable, so it never throws to the framework.
 */
package com.dortalor.sdk.ik_sdk.startup;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface;

import aidl.IKSdkConnectProxy;
import aidl.IKSdkConnectStub;

public final class IkSdkServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            AdShowingState state = AdShowingState.INSTANCE;
            int code = IKSdkConnectStub.code;
            IKSdkConnectInterface connectInterface = null;
            if (service != null) {
                IInterface queryLocalInterface = service.queryLocalInterface("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface");
                // A binder in the same process returns its own interface object, which is used
                // directly; otherwise calls go through a new IKSdkConnectProxy. A null binder
                // leaves the connection and the log level null.
                connectInterface = (queryLocalInterface == null || !(queryLocalInterface instanceof IKSdkConnectInterface))
                        ? new IKSdkConnectProxy(service) : (IKSdkConnectInterface) queryLocalInterface;
            }
            AdShowingState.connection = connectInterface;
            AdShowingState.setLogLevel(connectInterface != null ? connectInterface.ikLogLevel() : null);
            IKSdkConnectInterface conn = AdShowingState.connection;
            if (conn != null) conn.registerCallback(new SdkCallback());
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        AdShowingState.connection = null;
        AdShowingState.setLogLevel(null);
    }
}
