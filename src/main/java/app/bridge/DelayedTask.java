/*
 * Packages a deferred call whose only primitive input is an int index. run() switches on type,
 * casts the stored target, argument and extra, and passes index as a sequence number, a player
 * command code or a plain argument. Case 0 drops notifications that a newer ConnectionTracker
 * sequence has overtaken. Case 1 gates a legacy session player command through session state,
 * command availability and the session callback. Case 2 forwards to a SessionTask, and the
 * remaining cases call into other libraries.
 */
package app.bridge;

import com.fyber.fairbid.y6;
import com.fyber.fairbid.z5_2;
import com.fyber.fairbid.zk_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import tasks.ActionRunnable;
import util.AdLogger;

public final class DelayedTask implements Runnable {
    public final int index;
    public final int type;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * As in CallbackRunner, the three constructors differ only in where the int sits, and type
     * always comes last.
     */
    public DelayedTask(Object obj, int index, Object obj2, Object obj3, int type) {
        this.type = type;
        this.target = obj;
        this.index = index;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ConnectionTracker tracker = (ConnectionTracker) this.target;
                SessionHolder sessionHolder = (SessionHolder) this.argument;
                ConnectionState connectionState = (ConnectionState) this.extra;
                // Only the latest scheduled notification goes through: a task built with index 3
                // does nothing once tracker.sequence has moved to 4. The connected flag is
                // computed when the task runs, not when it is scheduled.
                if (this.index == tracker.sequence) {
                    tracker.notifyListener(sessionHolder, connectionState, tracker.isConnected(sessionHolder, false));
                    break;
                }
                break;
            case 1:
                LegacySessionStub stub = (LegacySessionStub) this.target;
                legacy.RemoteUserInfo remoteUserInfo = (legacy.RemoteUserInfo) this.argument;
                CommonUtils commonUtils = (CommonUtils) this.extra;
                int command = this.index;
                SessionImpl sessionImpl = stub.sessionImpl;
                // A released session ignores the command without logging; an inactive compat
                // session logs a warning and ignores it.
                if (!sessionImpl.isReleased()) {
                    if (stub.sessionCompat.isActive()) {
                        ControllerInfo controller = stub.controllerFor(remoteUserInfo);
                        // When the command is available, the controller is resolved and the
                        // session callback decides. Only a result of 0 runs the ActionRunnable,
                        // and any other result drops the command.
                        if (stub.controllerManager.isCommandAvailable(command, controller)) {
                            ControllerInfo resolvedController = sessionImpl.resolveController(controller);
                            if (sessionImpl.callback.onPlayerCommandRequest(sessionImpl.session, resolvedController, command) == 0) {
                                new ActionRunnable(23, commonUtils, controller).run();
                                break;
                            }
                        } else if (command == 1 && !sessionImpl.player.getPlayWhenReady()) {
                            AdLogger.warn("MediaSessionLegacyStub", "Calling play() omitted due to COMMAND_PLAY_PAUSE not being available. If this play command has started the service for instance for playback resumption, this may prevent the service from being started into the foreground.");
                            break;
                        }
                    } else {
                        AdLogger.warn("MediaSessionLegacyStub", text.StringUtils.builderOf("Ignore incoming player command before initialization. command=", command, ", pid=").append(remoteUserInfo.userInfo.pid).toString());
                        break;
                    }
                }
                break;
            case 2:
                SessionTask sessionTask = (SessionTask) this.target;
                SessionImpl session = (SessionImpl) this.argument;
                ControllerInfo controllerInfo = (ControllerInfo) this.extra;
                int version = SessionServiceStub.VERSION;
                // The index is passed as the third argument of notifyPlayer.
                sessionTask.notifyPlayer(session, controllerInfo, this.index);
                break;
            case 3:
                z5_2.a((ScheduledExecutorService) this.target, (JSONObject) this.argument, (y6) this.extra, this.index);
                break;
            case 4:
                zk_2.a((com.fyber.fairbid.m1_2) this.target, (zk_2) this.argument, this.index, (String) this.extra);
                break;
            case 5:
                Uploader.a((Uploader) this.target, (TransportContext) this.argument, this.index, (Runnable) this.extra);
                break;
            default:
                com.ironsource.x_2.h((com.ironsource.x_2) this.target, (AdapterErrorType) this.argument, this.index, (String) this.extra);
                break;
        }
    }

    public DelayedTask(Object obj, Object obj2, int index, Object obj3, int type) {
        this.type = type;
        this.target = obj;
        this.argument = obj2;
        this.index = index;
        this.extra = obj3;
    }

    public DelayedTask(Object obj, Object obj2, Object obj3, int index, int type) {
        this.type = type;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
        this.index = index;
    }
}
