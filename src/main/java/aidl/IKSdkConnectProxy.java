/*
 * Forwards ikLogLevel and registerCallback over a binder to the process holding the service,
 * packing each call into a parcel that IKSdkConnectStub unpacks by transaction code.
 */
package aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface;

/** IKSdkConnectInterface over the binder of a companion in another process. */
public final class IKSdkConnectProxy implements IKSdkConnectInterface {
    private final IBinder remote;

    public IKSdkConnectProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int ikLogLevel() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The first call transaction selects ikLogLevel on the stub and the next code selects
            // registerCallback, so both sides must keep this numbering.
            remote.transact(IKSdkConnectStub.code, data, reply, 0);
            // Rethrows any exception the remote side wrote, before the int is read.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void registerCallback(IBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback);
            remote.transact(IKSdkConnectStub.code + 1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
