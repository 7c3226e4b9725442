/*
 * Packs one of many deferred tasks into a single Runnable: an integer action id plus four untyped
 * captured values, which run() casts back to the types that branch expects and then executes. Ids
 * 0 through 8 carry their own logic: callback registration under a lock, session and player
 * connection steps, rescheduling work against a WorkDatabase, and an HTTPS event post. Ids 9
 * through 28, and any other id, each forward the four values to one external method. The caller
 * must pair the id with values of exactly the matching types, because a mismatch only shows up as
 * a ClassCastException when the task runs. Any throwable raised inside run() leaves it unchanged,
 * checked ones included.
 */
package app.bridge;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.fc_2;
import com.applovin.impl.ka;
import com.applovin.impl.la_2;
import com.applovin.impl.sb_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.elvovia.ad.internal.C;
import com.fyber.fairbid.ads.banner.BannerView;
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;
import com.fyber.fairbid.ads.mediation.MediationStartedListener;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.eo_2;
import com.fyber.fairbid.fo_2;
import com.fyber.fairbid.j9_2;
import com.fyber.fairbid.m9_2;
import com.fyber.fairbid.ma_2;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.request.MediationRequest;
import com.fyber.fairbid.p9_2;
import com.fyber.fairbid.sdk.mediation.FairBidListenerHandler;
import com.fyber.fairbid.sdk.mediation.adapter.vungle.VungleAdapter;
import com.fyber.fairbid.tf_2;
import com.fyber.fairbid.x5_2;
import com.fyber.fairbid.xa_2;
import com.fyber.fairbid.zb_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;

public final class ActionRunnable implements Runnable {

    /**
     * First captured value; its type depends on action, for example a ReleasedState for action 0
     * and a SessionManager for actions 1 and 2.
     */
    public final Object firs;

    /**
     * Fourth captured value; for action 0 this holds the InitCallback, not the retry flag.
     */
    public final Object four;

    /**
     * Second captured value, cast in run() to the type the chosen branch expects.
     */
    public final Object seco;

    /**
     * Third captured value; for action 0 this holds the retry flag.
     */
    public final Object thir;

    /**
     * Selects the branch in run(); values 0 through 28 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int action;

    /**
     * Constructor for action 0 only; it stores record in four and retry in thir, so field order
     * differs from parameter order, and run() reads them back the same crossed way.
     */
    public ActionRunnable(ReleasedState state, AtomicBoolean busy, InitCallback record, AtomicBoolean retry) {
        super();
        this.action = 0;
        this.firs = state;
        this.seco = busy;
        this.four = record;
        this.thir = retry;
    }

    /**
     * General constructor: the four values are stored in positional order firs, seco, thir, four,
     * and nothing checks that their types suit action.
     */
    public ActionRunnable(Object first, Object second, Object third, Object fourth, int action) {
        super();
        this.action = action;
        this.firs = first;
        this.seco = second;
        this.thir = third;
        this.four = fourth;
    }

    @Override
    public final void run() {
        try {
            // The action id selects which deferred task the four captured values belong to.
            switch (this.action) {
                // Registers the callback only while busy is false; otherwise it sets retry
                // instead. Holding state.lock makes the check and the register-or-flag step one
                // unit for any other code that locks the same object.
                case 0: {
                    ReleasedState state = (ReleasedState) this.firs;
                    AtomicBoolean busy = (AtomicBoolean) this.seco;
                    InitCallback record = (InitCallback) this.four;
                    AtomicBoolean retry = (AtomicBoolean) this.thir;
                    synchronized (state.lock) {
                        if (!busy.get()) {
                            state.registerCallback(record);
                        } else {
                            retry.set(true);
                        }
                    }
                    break;
                }
                case 1: {
                    SessionManager manager = (SessionManager) this.firs;
                    ListenableFuture future = (ListenableFuture) this.seco;
                    PlaybackCallback callback = (PlaybackCallback) this.thir;
                    SessionHolder session = (SessionHolder) this.four;
                    manager.getClass();

                    try {
                        // A zero timeout means get never waits: a future that is not yet done
                        // throws TimeoutException, and that, like failure, cancellation or
                        // interruption, ends with the session removed from the service.
                        PlayerImpl connected = (PlayerImpl) future.get(0L, TimeUnit.MILLISECONDS);
                        PlayerImpl current = manager.getPlayer(session);
                        boolean ready;
                        // ready is false when the session has no player, its timeline is empty, or
                        // its playback state equals 1; otherwise it is true. The callback learns
                        // this state before it is added as a listener on the connected player.
                        if (current == null || current.getCurrentTimeline().isEmpty() || current.getPlaybackState() == 1) {
                            ready = false;
                        } else {
                            ready = true;
                        }

                        callback.onReady(ready);
                        connected.addListener(callback);
                    } catch (ExecutionException e) {
                        manager.service.removeSession(session);
                    } catch (InterruptedException e) {
                        manager.service.removeSession(session);
                    } catch (CancellationException e) {
                        manager.service.removeSession(session);
                    } catch (TimeoutException e) {
                        manager.service.removeSession(session);
                    }
                    break;
                }
                case 2: {
                    SessionManager manager = (SessionManager) this.firs;
                    PlayerImpl controller = (PlayerImpl) this.seco;
                    String customAction = (String) this.thir;
                    Bundle args = (Bundle) this.four;
                    manager.getClass();
                    controller.connect();
                    ConnectionHolder connection = controller.connection;
                    CommandGroup commands;
                    if (!connection.isConnected()) {
                        commands = CommandGroup.EMPTY;
                    } else {
                        commands = connection.getCommands();
                    }

                    // Commands come from the current connection, or from CommandGroup.EMPTY when
                    // not connected, in which case the search below finds nothing.
                    Iterator iterator = commands.commands.iterator();

                    while (true) {
                        PlayerCommand command;
                        // Scans for the first command whose commandCode is 0 and whose
                        // customAction equals the requested one; command ends as null when none
                        // matches. The enclosing while(true) runs once, since its break follows a
                        // single search.
                        do {
                            if (!iterator.hasNext()) {
                                command = null;
                                break;
                            }

                            command = (PlayerCommand) iterator.next();
                        } while (command.commandCode != 0 || !command.customAction.equals(customAction));

                        if (command != null) {
                            controller.connect();
                            // The connection is read again before the availability check; if it
                            // has dropped, the EMPTY group makes contains() false and nothing is
                            // sent.
                            ConnectionHolder current = controller.connection;
                            CommandGroup available;
                            if (!current.isConnected()) {
                                available = CommandGroup.EMPTY;
                            } else {
                                available = current.getCommands();
                            }

                            available.getClass();
                            if (available.commands.contains(command)) {
                                PlayerCommand request = new PlayerCommand(customAction, args);
                                Bundle extras = Bundle.EMPTY;
                                controller.connect();
                                ConnectionHolder sender = controller.connection;
                                // If disconnected at send time, an already-completed future
                                // holding a ResultHolder with code -100 goes to the ResultCallback
                                // instead of a reply, so the callback still gets a result. With
                                // directExecutor the callback runs on whichever thread completes
                                // the future.
                                Futures.addCallback((ListenableFuture) (sender.isConnected() ? sender.sendCommand(request, extras) : Futures.immediateFuture(new ResultHolder(-100))), new callbacks.ResultCallback(manager, customAction, 19), MoreExecutors.directExecutor());
                            }
                        }
                        break;
                    }
                    break;
                }
                case 3: {
                    MediaSessionImpl session = (MediaSessionImpl) this.firs;
                    AtomicReference result = (AtomicReference) this.seco;
                    ControllerInfo controllerInfo = (ControllerInfo) this.thir;
                    concurrent.CompletionSignal done = (concurrent.CompletionSignal) this.four;
                    // The result is stored before signalling, so a thread waiting on done reads a
                    // value that is already set.
                    result.set(session.handler.resolve(controllerInfo));
                    done.signal();
                    break;
                }
                case 4: {
                    SessionCommands stub = (SessionCommands) this.firs;
                    ControllerInfo controllerInfo = (ControllerInfo) this.seco;
                    SdkState sessionImpl = (SdkState) this.thir;
                    SessionStub caller = (SessionStub) this.four;
                    ReleasedState manager = stub.state;
                    boolean connected = false;

                    try {
                        // The controller leaves pending first. Every early return below still runs
                        // the finally block, which disconnects the caller because connected is
                        // still false.
                        stub.pending.remove(controllerInfo);
                        if (sessionImpl.isReleased()) {
                            return;
                        }
                        ControllerInfoHolder holder = (ControllerInfoHolder) controllerInfo.info;
                        com.bumptech.glide.d_2.F(holder);
                        IBinder binder = holder.binder.asBinder();
                        AdDataSource source = sessionImpl.getSource(controllerInfo);
                        // A repeated request is only logged; connect() is still called for it.
                        if (manager.hasRequested(controllerInfo)) {
                            util.Logger.warn("MediaSessionStub", "Controller " + controllerInfo + " has sent connection request multiple times");
                        }
                        manager.connect(binder, controllerInfo, source.sessionCommands, source.playerCommands);
                        ControllerEntry entry = manager.getControllerEntry(controllerInfo);
                        // An unknown controller returns here, and the finally block then
                        // disconnects the caller.
                        if (entry == null) {
                            util.Logger.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                            return;
                        }

                        PlayerState playerState = sessionImpl.state;
                        SessionResult sessionResult = stub.getSessionResult(playerState.getPlayerCommands());
                        PendingIntent sessionActivity = sessionImpl.sessionActivity;
                        ImmutableList layout = source.layout;
                        // The source's layout and extras take priority; the session defaults apply
                        // only when the source left them null.
                        if (layout == null) {
                            layout = sessionImpl.defaultCommands;
                        }

                        CommandGroup sessionCommands = source.sessionCommands;
                        player.PlayerCommands playerCommands = source.playerCommands;
                        player.PlayerCommands availableCommands = playerState.getAvailableCommands();
                        Bundle extras = sessionImpl.player.extras.getExtras();
                        Bundle sessionExtras = source.sessionExtras;
                        if (sessionExtras == null) {
                            sessionExtras = sessionImpl.defaultExtras;
                        }

                        ConnectionState connectionState = new ConnectionState(1003001300, 2, stub, sessionActivity, layout, sessionCommands, playerCommands, availableCommands, extras, sessionExtras, sessionResult);
                        // Released is checked again here; if the session is released now, nothing
                        // is sent and the finally block disconnects the caller.
                        if (!sessionImpl.isReleased()) {
                            try {
                                int sequence = entry.getSequence();
                                Bundle bundle;
                                // A LocalSessionStub caller gets the ConnectionState wrapped in a
                                // SuspendedState under binderKey instead of serialized; any other
                                // caller gets connectionState.toBundle for that controller.
                                if (caller instanceof LocalSessionStub) {
                                    bundle = new Bundle();
                                    SuspendedState binderState = new SuspendedState(connectionState);
                                    com.moloco.sdk.internal.publisher.h_2.F(bundle, ConnectionState.binderKey, binderState);
                                } else {
                                    bundle = connectionState.toBundle(controllerInfo.controller);
                                }

                                caller.send(sequence, bundle);
                                // Set only after send returns, so a RemoteException leaves it
                                // false.
                                connected = true;
                            } catch (RemoteException e) {
                                // The caller is gone; the disconnect below reports it.
                            }

                            if (connected) {
                                // onPostConnect runs after a successful send unless
                                // sessionImpl.connected is set and the controller passes
                                // SdkState.isSession.
                                if (!sessionImpl.connected || !SdkState.isSession(controllerInfo)) {
                                    sessionImpl.callback.onPostConnect(sessionImpl.session, controllerInfo);
                                }
                            }
                        }
                    } finally {
                        // Runs on every exit path where send did not succeed, the early returns
                        // included; a RemoteException from disconnect itself is ignored.
                        if (!connected) {
                            try {
                                caller.disconnect(0);
                            } catch (RemoteException e) {
                            }
                        }
                    }
                    break;
                }
                case 5: {
                    SdkState sessionImpl = (SdkState) this.firs;
                    SettableFuture result = (SettableFuture) this.seco;
                    util.ResultConsumer consumer = (util.ResultConsumer) this.thir;
                    ListenableFuture future = (ListenableFuture) this.four;
                    int version = SessionCommands.version;
                    // A released session completes result with null without running the consumer;
                    // every path through this case completes result, so waiters on it are not left
                    // pending.
                    if (sessionImpl.isReleased()) {
                        result.set((Object) null);
                        break;
                    }

                    try {
                        consumer.accept(future);
                        result.set((Object) null);
                    } catch (Throwable e) {
                        // Any throwable from the consumer, errors included, goes into result
                        // instead of leaving run().
                        result.setException(e);
                    }
                    break;
                }
                case 6: {
                    SdkState sessionImpl = (SdkState) this.firs;
                    Repository repository = (Repository) this.seco;
                    ControllerInfo controllerInfo = (ControllerInfo) this.thir;
                    List items = (List) this.four;
                    int version = SessionCommands.version;
                    // A released session skips the repository call entirely.
                    if (sessionImpl.isReleased()) {
                        break;
                    }

                    repository.handle(sessionImpl.state, controllerInfo, items);
                    break;
                }
                case 7: {
                    List schedulers = (List) this.firs;
                    workspec.WorkIdentifier workId = (workspec.WorkIdentifier) this.seco;
                    androidx.work.b_2 configuration = (androidx.work.b_2) this.thir;
                    WorkDatabase database = (WorkDatabase) this.four;
                    String tag = scheduling.SchedulerRegistry.tag;
                    Iterator iterator = schedulers.iterator();

                    // Every scheduler cancels the work id before the registry schedules again with
                    // the same scheduler list, so cancellation always comes first.
                    while (iterator.hasNext()) {
                        ((scheduling.Scheduler) iterator.next()).cancel(workId.id);
                    }

                    scheduling.SchedulerRegistry.schedule(configuration, database, schedulers);
                    break;
                }
                case 8: {
                    events.EventSender sender = (events.EventSender) this.firs;
                    String url = (String) this.seco;
                    String config = (String) this.thir;
                    String body = (String) this.four;
                    sender.getClass();
                    HttpsURLConnection connection = null;
                    BufferedOutputStream output = null;
                    BufferedInputStream input = null;

                    try {
                        // The cast assumes an https URL: an http URL makes it throw
                        // ClassCastException, which the RuntimeException handler logs. A malformed
                        // URL throws MalformedURLException, an IOException, which is logged as
                        // well.
                        connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
                        boolean prepared = events.EventSender.prepareConnection(connection, config);
                        // When prepareConnection reports false, nothing is written; the finally
                        // block still closes the connection.
                        if (!prepared) {
                            return;
                        }

                        OutputStream outputStream = connection.getOutputStream();
                        output = new BufferedOutputStream(outputStream);
                        // The body is encoded with the platform default charset.
                        output.write(body.getBytes());
                        output.flush();
                        Log.d("a", "Sending the event data: " + body);
                        int responseCode = connection.getResponseCode();
                        Log.d("a", "Response code received : " + responseCode);
                        // Any status other than 200 ends the task without reading the response.
                        if (responseCode != 200) {
                            return;
                        }

                        // A single read of at most 1024 bytes is made, only for logging; the rest
                        // of a longer response is not read.
                        byte[] buffer = new byte[1024];
                        InputStream inputStream = connection.getInputStream();
                        input = new BufferedInputStream(inputStream);
                        input.read(buffer);
                        Log.d("a", "Response received: " + new String(buffer));
                    } catch (RuntimeException e) {
                        // Errors are logged and not rethrown, so this case always returns normally
                        // from run().
                        Log.e("a", "Error in sendData: ", e);
                    } catch (IOException e) {
                        Log.e("a", "Error in sendData: ", e);
                    } finally {
                        // Called on every path, including paths where some of the three are still
                        // null because the failure came before they were opened.
                        events.EventSender.closeQuietly(input, output, connection);
                    }
                    break;
                }
                // Ids 9 through 28 each cast the four values, in positional order, to the
                // parameter types of one external method and call it; no other logic runs here.
                case 9:
                    com.applovin.impl.c5_2.b((com.applovin.impl.c5_2) this.firs, (com.applovin.impl.adview.a_2) this.seco, (Activity) this.thir, (String) this.four);
                    break;
                case 10:
                    fc_2.O((AppLovinAdViewEventListener) this.firs, (AppLovinAd) this.seco, (AppLovinAdView) this.thir, (AppLovinAdViewDisplayErrorCode) this.four);
                    break;
                case 11: {
                    la_2 loader = (la_2) this.firs;
                    ka request = (ka) this.seco;
                    List items = (List) this.four;
                    la_2.b(loader, request, this.thir, items);
                    break;
                }
                case 12: {
                    sb_2 presenter = (sb_2) this.firs;
                    ViewGroup container = (ViewGroup) this.seco;
                    Context context = (Context) this.thir;
                    AppLovinFullscreenAdViewObserver observer = (AppLovinFullscreenAdViewObserver) this.four;
                    sb_2.e(presenter, context, observer, container);
                    break;
                }
                case 13:
                    com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) this.firs, (File) this.seco, (com.applovin.impl.sdk.c_2.c_3) this.thir, (com.applovin.impl.sdk.c_2.a_2) this.four);
                    break;
                case 14:
                    ImageViewUtils.h((com.applovin.impl.sdk.j_2) this.firs, (String) this.seco, (ImageView) this.thir, (Uri) this.four);
                    break;
                case 15:
                    com.applovin.impl.v_2.a((com.applovin.impl.v_2) this.firs, (com.applovin.impl.v_2.b_2) this.seco, (String) this.thir, (String) this.four);
                    break;
                case 16:
                    ((C) this.firs).a((com.elvovia.ad.internal.context.f_2) this.seco, (com.elvovia.ad.internal.context.e_2) this.thir, (com.elvovia.ad.internal.s_2) this.four);
                    break;
                case 17:
                    ((com.elvovia.ad.internal.adselector.a_2) this.firs).a((List) this.seco, (com.elvovia.ad.internal.context.j_2) this.thir, (com.elvovia.ad.internal.adselector.c_2) this.four);
                    break;
                case 18:
                    BannerView.a((BannerView) this.firs, (MediationRequest) this.seco, (AdDisplay) this.thir, (xa_2) this.four);
                    break;
                case 19:
                    j9_2.a((j9_2) this.firs, (FetchOptions) this.seco, (AdRequest) this.thir, this.four);
                    break;
                case 20:
                    m9_2.a((m9_2) this.firs, (FetchOptions) this.seco, (AdRequest) this.thir, (p9_2) this.four);
                    break;
                case 21:
                    com.fyber.fairbid.r1_2.a((com.fyber.fairbid.m1_2) this.firs, (List) this.seco, (ma_2) this.thir, (com.fyber.fairbid.r1_2) this.four);
                    break;
                case 22:
                    FairBidListenerHandler.a((MediationStartedListener) this.firs, (NetworkAdapter) this.seco, (String) this.thir, (com.fyber.fairbid.j0_2) this.four);
                    break;
                case 23:
                    VungleAdapter.a((FetchOptions) this.firs, (VungleAdapter) this.seco, (fo_2) this.thir, (com.fyber.fairbid.common.concurrency.SettableFuture) this.four);
                    break;
                case 24:
                    VungleAdapter.a((FetchOptions) this.firs, (VungleAdapter) this.seco, (eo_2) this.thir, (com.fyber.fairbid.common.concurrency.SettableFuture) this.four);
                    break;
                case 25:
                    tf_2.a((tf_2) this.firs, (zb_2) this.seco, (InternalBannerOptions) this.thir, (com.fyber.fairbid.common.concurrency.SettableFuture) this.four);
                    break;
                case 26:
                    x5_2.a((List) this.firs, (ma_2) this.seco, (com.fyber.fairbid.m1_2) this.thir, (com.fyber.fairbid.t1) this.four);
                    break;
                case 27:
                    DefaultScheduler.a((DefaultScheduler) this.firs, (TransportContext) this.seco, (TransportScheduleCallback) this.thir, (EventInternal) this.four);
                    break;
                case 28:
                    MediaSourceEventListener.EventDispatcher.a((MediaSourceEventListener.EventDispatcher) this.firs, (MediaSourceEventListener) this.seco, (MediaSource.MediaPeriodId) this.thir, (MediaLoadData) this.four);
                    break;
                default:
                    // Any id not matched above reaches this branch, so an unexpected id runs this
                    // call with whatever values were captured.
                    UserMetadata.a((UserMetadata) this.firs, (String) this.seco, (Map) this.thir, (List) this.four);
                    break;
            }
        } catch (Throwable thrown) {
            // Passed through rethrow so the original throwable, checked or not, leaves run() as
            // the same object.
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...), which the compiler
        // accepts as ending the path.
        throw (T) thrown;
    }
}
