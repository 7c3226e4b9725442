/*
 * Runs one of four SessionImpl chores chosen by kind: kind 0 pushes player status to controllers
 * and then calls scheduleUpdate, kind 1 only calls scheduleUpdate, kind 2 binds the player
 * listener, and any other kind refreshes the service notification.
 */
package app.bridge;

import android.os.RemoteException;

import common.AdLogger;

import support.ServiceBinding;

import java.util.List;

public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final SessionImpl session;

    public UpdateRunnable(SessionImpl session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final SessionImpl impl = this.session;
                Object lock = impl.lock;
                synchronized (lock) {
                    // Once released, this returns before scheduleUpdate, so this run schedules no
                    // further update.
                    if (impl.released) {
                        return;
                    }
                }
                PlayerStatus status = impl.player.createStatus();
                // Skipped while message 1 is pending on the session handler or when shouldNotify
                // finds no change from the last status; otherwise each controller gets a
                // StatusUpdateTask carrying its permission for commands 16 and 17.
                if (!impl.handler.hasMessages(1) && AdSession2.shouldNotify(status, impl.lastState.status)) {
                    ReleasedState controllers = impl.sessionStub.controllers;
                    final List list = controllers.getControllers();
                    for (int i = 0; i < list.size(); i++) {
                        ControllerInfo controller = (ControllerInfo) list.get(i);
                        boolean hasFirstCommand = controllers.hasCommand(16, controller);
                        boolean hasSecondCommand = controllers.hasCommand(17, controller);
                        impl.dispatch(controller, new StatusUpdateTask(status, hasFirstCommand, hasSecondCommand, controller));
                    }
                    try {
                        impl.legacyStub.controllerCallback.onStatusChanged(0, status, true, true, 0);
                    } catch (RemoteException e) {
                        // A failure reaching the legacy callback is logged and swallowed, so the
                        // scheduleUpdate call below still happens.
                        AdLogger.e("MSImplBase", "Exception in using media1 API", e);
                    }
                }
                impl.scheduleUpdate();
                return;
            }
            case 1: {
                this.session.scheduleUpdate();
                return;
            }
            case 2: {
                final SessionImpl impl = this.session;
                SessionPlayerListener listener = impl.playerListener;
                // Nothing is attached when playerListener is null.
                if (listener != null) {
                    impl.player.bindListener(listener);
                }
                return;
            }
            default: {
                final SessionImpl impl = this.session;
                ServiceBinding binding = impl.serviceBinding;
                // The notification refresh passes false and is skipped when no service is bound.
                if (binding != null) {
                    ((SessionService) binding.service).onUpdateNotificationInternal(impl.sessionHolder, false);
                }
            }
        }
    }
}
