/*
 * Holds one target object and an opcode, and implements many unrelated callback interfaces; each
 * interface method casts the target to the type it needs and hands its own arguments to an
 * instance or static method. Only the methods with a switch read the opcode, and their numbers do
 * not overlap: onComplete's cases lie between 2 and 10, a() uses 11 and 12, execute 15 to 17,
 * run(Canvas) 23, handle 25 and then 27 and 28. Each switch sends any other value to its default.
 * An instance therefore works only through the interface whose branch or single call matches its
 * target's type.
 */
package callbacks;

import android.app.ApplicationExitInfo;
import android.graphics.Canvas;
import android.view.Display;
import android.view.View;

import com.elvovia.ad.AdLoader;
import com.elvovia.ad.FiveAdErrorCode;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.e7_2;
import com.fyber.fairbid.i7_2;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.pmn.ProgrammaticNetworkInfo;
import com.fyber.fairbid.qg_2;
import com.fyber.fairbid.rk_2;
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository;
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult;
import com.fyber.fairbid.u2_2;
import com.fyber.fairbid.w1_2;
import com.fyber.fairbid.xa_2;
import com.fyber.fairbid.xi_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import g3.l_2;
import g3.t_2;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class InitCallback implements com.elvovia.ad.h_2, com.elvovia.ad.internal.view.a_2, SettableFuture.Listener, Logger.a_2, SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, t_2, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation {

    // Selects which target call the multi-branch methods dispatch to.
    public final int opcode;
    /**
     * A single target that each method and branch casts to a different type; for example, with
     * opcode 16, execute needs an EventStore here.
     */
    public final Object target;

    /**
     * Nothing is checked at construction, so a wrong pairing of target and opcode shows up only as
     * a ClassCastException when the callback fires.
     */
    public InitCallback(Object arg, int opcode) {
        this.opcode = opcode;
        this.target = arg;
    }

    /**
     * Opcode 11 formats an ApplicationExitInfo through w1_2.b, and 12 calls xi_2.a on an xa_2. Any
     * other value, such as 13, uses the xi_2.a overload that takes a WaterfallAuditResult, so the
     * target must be one.
     */
    @Override
    public final String a() {
        switch (this.opcode) {
            case 11:
                return w1_2.b((ApplicationExitInfo)this.target);
            case 12:
                return xi_2.a((xa_2) this.target);
            default:
                return xi_2.a((WaterfallAuditResult) this.target);
        }
    }

    /**
     * Ignores the opcode and passes both floats, in the same order, to b on the e_2 target.
     */
    @Override
    public final void a(final float first, final float second) {
        ((com.elvovia.ad.internal.layouter.e_2)this.target).b(first, second);
    }

    /**
     * Ignores the opcode and delegates to the static RandomTrackSelection.Factory.a, with the
     * stored factory as its first argument and the definition unchanged.
     */
    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(final ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.target, definition);
    }

    /**
     * Runs as a SynchronizationGuard critical section, and whatever the chosen call returns
     * becomes the section's result. Opcode 15 loads client metrics, 16 cleans up the event store,
     * 17 calls Uploader.i, and any other value calls WorkInitializer.a.
     */
    @Override
    public final Object execute() {
        switch (opcode) {
            case 15: {
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            }
            case 16: {
                return ((EventStore) target).cleanUp();
            }
            case 17: {
                return Uploader.i((Uploader) target);
            }
            default: {
                return WorkInitializer.a((WorkInitializer) target);
            }
        }
    }

    /**
     * Opcode 25 hands the provider to the native-component proxy. Every other value calls the
     * static RemoteConfigDeferredProxy.a, but with the target cast to
     * CrashlyticsRemoteConfigListener rather than to the proxy class.
     */
    @Override
    public final void handle(final Provider provider) {
        switch (this.opcode) {
            case 25:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy)this.target, provider);
                break;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener)this.target, provider);
        }
    }

    /**
     * The result object is cast per branch, so its runtime type must match the branch: opcode 2
     * expects a DisplayResult and 6 to 8 expect a Boolean. The throwable is passed through
     * unchanged, null or not. Opcode 4 is not listed, so it falls to the default together with any
     * unknown value, which casts the target to xi_2 and the result to xa_2.
     */
    @Override
    public final void onComplete(final Object o, final Throwable t) {
        switch (this.opcode) {
            case 2: {
                AdDisplay.a((AdDisplay) target, (DisplayResult) o, t);
                return;
            }
            case 3: {
                e7_2.a((e7_2) target, (u2_2) o, t);
                return;
            }
            case 5: {
                i7_2.a((i7_2) target, (Void) o, t);
                return;
            }
            case 6: {
                MediationManager.a((MediationManager) target, (Boolean) o, t);
                return;
            }
            case 7: {
                AdapterPool.b((AdapterPool) target, (Boolean) o, t);
                return;
            }
            case 8: {
                qg_2.a((qg_2) target, (Boolean) o, t);
                return;
            }
            case 9: {
                rk_2.a((rk_2) target, (ProgrammaticNetworkInfo) o, t);
                return;
            }
            case 10: {
                AdapterStatusRepository.a((AdapterStatusRepository) target, (List) o, t);
                return;
            }
            default: {
                xi_2.a((xi_2) target, (xa_2) o, t);
                return;
            }
        }
    }

    /**
     * Ignores the opcode and passes the new display to the static VideoFrameReleaseHelper.a,
     * together with the helper target.
     */
    @Override
    public final void onDefaultDisplayChanged(final Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper)this.target, display);
    }

    /**
     * Forwards the error code unchanged to the target, which must be a LoadRewardAdCallback.
     */
    @Override
    public final void onError(final FiveAdErrorCode fiveAdErrorCode) {
        ((AdLoader.LoadRewardAdCallback)this.target).onError(fiveAdErrorCode);
    }

    /**
     * Only the view is passed on and the accessibility arguments are dropped; the boolean from
     * BottomSheetDragHandleView.a is returned as the action's result.
     */
    @Override
    public final boolean perform(final View view, final l_2 arguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView)this.target, view);
    }

    /**
     * Opcode 23 draws through MaskableFrameLayout.a, and every other value draws through
     * NavigationView.a, each given the same canvas.
     */
    @Override
    public final void run(final Canvas canvas) {
        switch (this.opcode) {
            case 23:
                MaskableFrameLayout.a((MaskableFrameLayout)this.target, canvas);
                break;
            default:
                NavigationView.a((NavigationView)this.target, canvas);
        }
    }

    /**
     * The value returned by the chosen static call becomes the continuation's result. Opcode 27
     * uses the SessionReportingCoordinator, 28 uses a CountDownLatch target, and the default
     * treats the target as a Runnable for CrashlyticsWorker.a.
     */
    @Override
    public final Object then(final Task task) {
        switch (this.opcode) {
            case 27:
                return SessionReportingCoordinator.a((SessionReportingCoordinator)this.target, task);
            case 28:
                return Utils.a((CountDownLatch)this.target, task);
            default:
                return CrashlyticsWorker.a((Runnable)this.target, task);
        }
    }

    /**
     * Converts a timestamp in microseconds into a FLAC sample number, so the seeker searches on
     * sample numbers rather than on time.
     */
    @Override
    public final long timeUsToTargetTime(final long timeUs) {
        return ((FlacStreamMetadata)this.target).getSampleNumber(timeUs);
    }
}
