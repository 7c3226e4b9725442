/*
 * Forwards a Surface for one SessionClient to a SessionBinder, tagged with the client's id and the
 * call's sequence number.
 */
package app.bridge;

import android.os.RemoteException;
import android.view.Surface;

public final class SurfaceCallback implements RemoteCall {
    public final int type;
    public final SessionClient client;
    public final Surface surface;

    public SurfaceCallback(SessionClient client, Surface surface, int type) {
        this.type = type;
        this.client = client;
        this.surface = surface;
    }

    @Override
    public final void dispatchSurface(SessionBinder binder, int sequence) throws RemoteException {
        // clientId is read at dispatch time, and both type branches make the same setSurface call,
        // so type has no effect on what is sent.
        int clientId = this.client.clientId;
        Surface target = this.surface;
        switch (this.type) {
            case 0:
                binder.setSurface(clientId, sequence, target);
                return;
            default:
                binder.setSurface(clientId, sequence, target);
                return;
        }
    }
}
