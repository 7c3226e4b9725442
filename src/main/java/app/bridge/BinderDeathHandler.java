/*
 * Reacts to the remote binder dying by posting a ControllerTask built with code 1 to the
 * controller of the owning SessionClient.
 */
package app.bridge;

import android.os.IBinder;

import java.util.Objects;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final SessionClient owner;

    public BinderDeathHandler(SessionClient client) {
        this.owner = client;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        ControllerImpl controller = this.owner.controller;
        // The controller is read when the death is reported, and a null one throws
        // NullPointerException here.
        Objects.requireNonNull(controller);
        controller.post(new ControllerTask(controller, 1));
    }
}
