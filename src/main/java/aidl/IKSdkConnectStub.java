package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface;

/**
 * The service side of IKSdkConnectInterface: a binder that answers the calls of IKSdkConnectProxy.
 * [code] is the first call's transaction (ikLogLevel); registerCallback is the next one.
 */
public abstract class IKSdkConnectStub extends Binder implements IKSdkConnectInterface {
    public static final int code = IBinder.FIRST_CALL_TRANSACTION;

    public IKSdkConnectStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == IKSdkConnectStub.code) {
            data.enforceInterface(DESCRIPTOR);
            int level = ikLogLevel();
            reply.writeNoException();
            reply.writeInt(level);
            return true;
        }
        if (code == IKSdkConnectStub.code + 1) {
            data.enforceInterface(DESCRIPTOR);
            registerCallback(data.readStrongBinder());
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
