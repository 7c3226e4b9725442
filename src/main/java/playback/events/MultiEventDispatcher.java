/*
 * Adapts one stored target, index and payload to many callback interfaces, so a single small
 * object can be queued and run later. Each interface method casts target and payload to what that
 * callback needs and forwards them, usually to a static helper or a method on the target, together
 * with index. Methods that serve more than one purpose switch on kind. The fields are final and
 * set once, so the object carries no state between calls, and the caller must pair the constructor
 * arguments with the callback it will actually use.
 */
package playback.events;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.m3_2;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.display.NetworkModel;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.qh_2;
import com.fyber.fairbid.xa_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import callbacks.QueueItemCallback;
import common.ItemListParcel;
import common.MediaEntry;
import session.CommandResult;
import session.CommandTarget;
import session.ControllerImpl;
import session.ControllerImplTask;
import session.ControllerInfo;
import session.ItemConverter;
import session.LegacySessionStub;
import session.LegacySessionTask;
import session.MediaConverter;
import session.RemoteSession;
import session.RemoteSessionTask;
import session.SessionController;
import session.SessionTask;
import util.ListUtils;
import util.ListenerEvent;
import util.Logger;

import java.util.List;

public final class MultiEventDispatcher implements ListenerEvent, RemoteSessionTask, LegacySessionTask, ControllerImplTask, SessionTask, SettableFuture.Listener, qh_2,
        SynchronizationGuard.CriticalSection, ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event
{
    /**
     * Chooses the branch inside run(RemoteSession, int) and invoke; the other methods ignore it.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;
    
    /**
     * Takes the same four values as the next constructor, only in a different argument order.
     */
    public MultiEventDispatcher(Object target, int index, Object payload, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    public MultiEventDispatcher(final Object target, final Object payload, final int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = i;
    }

    /**
     * Fixes kind at 3 and stores the command and extras as target and payload.
     */
    public MultiEventDispatcher(int i, CommandTarget command, Bundle extras) {
        super();
        this.kind = 3;
        this.index = i;
        this.target = command;
        this.payload = extras;
    }

    @Override
    public final Object execute() {
        // Target must be an Uploader and payload a TransportContext; index is passed as the final
        // argument.
        return Uploader.h((Uploader) this.target, (TransportContext) this.payload, this.index);
    }

    @Override
    public final void a(final NetworkModel networkModel, final xa_2.a_2 a_2, final String s, final String s2) {
        final MediationManager mediationManager = (MediationManager) this.target;
        final int index = this.index;
        // Target must be the MediationManager and payload the ad type; the four callback arguments
        // are forwarded after them.
        final Constants.AdType adType = (Constants.AdType) this.payload;
        final NetworkModel networkModel2 = networkModel;
        final xa_2.a_2 a_3 = a_2;
        final String s3 = s;
        final String s4 = s2;
        MediationManager.a(mediationManager, index, adType, networkModel2, a_3, s3, s4);
    }

    @Override
    public final void run(final ControllerInfo controller) {
        final LegacySessionStub stub = (LegacySessionStub) this.target;
        final MediaDescriptionCompat description = (MediaDescriptionCompat) this.payload;
        // An empty or null media ID only logs a warning; nothing is added and no callback fires.
        if (TextUtils.isEmpty(description.getMediaId())) {
            Logger.warn("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
        } else {
            // Converts the description into one media item, adds it for this controller, and runs
            // the QueueItemCallback on the calling thread when the future completes.
            Futures.addCallback(stub.sessionImpl.addMediaItems(controller, ImmutableList.of(MediaConverter.fromDescription(description))), new QueueItemCallback(this.index, controller, stub), MoreExecutors.directExecutor());
        }
    }

    @Override
    public final void run(final ControllerImpl controllerImpl) {
        // Does nothing when the controller is not connected, so no result is sent in that case.
        if (controllerImpl.isConnected()) {
            final SessionController controller = controllerImpl.controller;
            controller.getClass();
            com.bumptech.glide.d_2.D(Looper.myLooper() == controller.handler.getLooper());
            controller.callback.getClass();
            // The reply is a fixed, already-completed CommandResult built without consulting the
            // callback.
            final ListenableFuture<CommandResult> immediateFuture = Futures.immediateFuture(new CommandResult(-6));
            com.bumptech.glide.d_2.C((Object) immediateFuture, "ControllerCallback#onCustomCommand() must not return null");
            controllerImpl.sendResult(this.index, immediateFuture);
        }
    }

    @Override
    public final void onComplete(final Object o, final Throwable t) {
        // Expects the completed value to be a Boolean; target and payload supply the request and
        // the object the helper receives.
        m3_2.a((MediationRequest) this.target, (m3_2) this.payload, this.index, (Boolean) o, t);
    }

    @Override
    public final void run(final RemoteSession remoteSession, final int sequence) throws RemoteException {
        // Kind 1 adds a list of items at index; every other kind replaces the single item at
        // index.
        final int kind = this.kind;
        final int index = this.index;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (kind) {
            default: {
                final ControllerImpl controller = (ControllerImpl) target;
                final MediaEntry entry = (MediaEntry) payload;
                controller.getClass();
                // Sessions reporting interface version 2 or higher support an in-place replace in
                // one call.
                if (controller.connectionState.info.getInterfaceVersion() >= 2) {
                    remoteSession.replaceItem(controller.stub, sequence, index, entry.serialize(true));
                    return;
                }
                // Older sessions cannot replace: insert the new item after the old one, then remove the old one
                final int insertIndex = index + 1;
                remoteSession.insertItem(controller.stub, sequence, insertIndex, entry.serialize(true));
                remoteSession.removeItem(controller.stub, sequence, index);
                break;
            }
            case 1: {
                final ControllerImpl controller = (ControllerImpl) target;
                final List list = (List) payload;
                controller.getClass();
                // Each list element is converted by ItemConverter(4) before being wrapped in a
                // parcel for the remote call.
                remoteSession.addItems(controller.stub, sequence, index, new ItemListParcel(ListUtils.map(list, new ItemConverter(4))));
                break;
            }
        }
    }
    
    @Override
    public final void invoke(final Object o) {
        // Kind 9 uses the exoplayer2 analytics collector, kind 0 only casts the listener, and any
        // other kind uses the bidmachine media3 collector; the textual order of the cases has no
        // effect on which one matches.
        final int kind = this.kind;
        final int index = this.index;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (kind) {
            case 9: {
                DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) target, (MediaItem) payload, index, (AnalyticsListener) o);
                break;
            }
            default: {
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.C((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) target,
                        (io.bidmachine.media3.common.MediaItem) payload, index,
                        (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) o);
                break;
            }
            case 0: {
                ((PlayerListener) o).getClass();
                break;
            }
        }
    }
}
