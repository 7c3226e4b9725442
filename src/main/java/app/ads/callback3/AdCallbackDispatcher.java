/*
 * Packs many unrelated one-shot callbacks into a single Runnable: the constructor stores a branch
 * code plus two untyped values, and run() casts those values to the types that branch expects
 * before passing them on. Most branches forward straight to a static helper on a third-party ad
 * SDK or app class. Two branches do their own work: code 14 runs a network call on the current
 * thread and routes its outcome to a Callback, and code 26 clears a scheduled flag before running
 * a Runnable.
 */
package app.ads.callback3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v_2;
import com.moloco.sdk.internal.MolocoLogger;
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment;
import com.ogury.ad.internal.e5_2;
import com.ogury.ad.internal.v8_2;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.f_2;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import scheduling.FlagResetRunnable;
import network.NetworkCall;

/**
 * The class has no shared state beyond its three final fields, so one instance can be run more
 * than once and each run repeats the same call.
 */
public final class AdCallbackDispatcher implements Runnable {

    /**
     * Codes 0 to 28 each pick an explicit branch; any other value, negative ones included, falls
     * to the default branch.
     */
    public final int code;
    /**
     * Types are not checked when the object is built; a value of the wrong type for its code fails
     * with ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object argument;

    public AdCallbackDispatcher(int code, Object target, Object argument) {
        this.code = code;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (code) {
            case 0:
                LevelPlayNativeAd.b((LevelPlayNativeAd) target, (IronSourceError) argument);
                break;
            case 1:
                v_2.i((v_2) target, (String) argument);
                break;
            case 2:
                v_2.r_2.a((v_2.r_2) target, (String) argument);
                break;
            case 3:
                MolocoLogger.a((String) target, (String) argument);
                break;
            case 4:
                PlayingQueueFragment.scrollToPosition((Integer) target, (PlayingQueueFragment) argument);
                break;
            case 5:
                e5_2.a((String) target, (e5_2) argument);
                break;
            case 6:
                v8_2.a((v8_2) target, (Function1) argument);
                break;
            case 7:
                BannerViewModel.j((Consumer) target, (BannerView) argument);
                break;
            case 8:
                AppBackgroundAwareHandler.a((AppBackgroundAwareHandler) target, (Runnable) argument);
                break;
            case 9:
                IntentLauncher.a((IntentLauncher) target, (Intent) argument);
                break;
            case 10:
                LinkHandler.c((LinkHandler) target, (List) argument);
                break;
            case 11:
                SmaatoSdkRepository.n((SmaatoSdkRepository) target, (Consumer) argument);
                break;
            case 12:
                SmaatoSdkRepository.m((Consumer) target, (Throwable) argument);
                break;
            case 13:
                SmaatoSdkRepository.l((SmaatoSdkRepository) target, (List) argument);
                break;
            case 14:
                NetworkCall networkCall = (NetworkCall) target;
                Callback callback = (Callback) argument;
                // Code 14 runs the call synchronously on whatever thread runs this Runnable, so
                // posting it to the main thread would block that thread.
                try {
                    Response call = networkCall.call();
                    try {
                        callback.onResponse(networkCall, call);
                    } catch (Throwable error) {
                        // If onResponse throws, the response is still closed, and a failure while
                        // closing is attached to the original error as suppressed instead of
                        // replacing it.
                        try {
                            call.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    // After a normal onResponse the response is closed here, so the callback must
                    // not keep using it once it returns.
                    call.close();
                } catch (Exception e) {
                    // Walk the cause chain to the first IOException.
                    Throwable cause = e;
                    // Example: a RuntimeException whose cause is an IOException stops at the
                    // IOException and passes that; a chain with no IOException reaches null and is
                    // replaced with a new IOException.
                    while (true) {
                        if (cause == null) {
                            cause = new IOException(new Throwable("Unknown Error"));
                            break;
                        }
                        if (cause instanceof IOException) {
                            break;
                        } else {
                            cause = cause.getCause();
                        }
                    }
                    // The cast cannot fail, because the loop exits only with an IOException in
                    // hand.
                    callback.onFailure(networkCall, (IOException) cause);
                }
                break;
            case 15:
                Intents.a((Context) target, (Intent) argument);
                break;
            case 16:
                delivery.ValueDeliverer.deliver((delivery.ValueDeliverer) target, argument);
                break;
            case 17:
                AdQualityViolationReporter.a((AdQualityViolationReporter) target, (String) argument);
                break;
            case 18:
                EventListenerNotifications.h((EventListenerNotifications) target, (Consumer) argument);
                break;
            case 19:
                EventListenerNotifications.l((EventListenerNotifications) target, (InterstitialRequestError) argument);
                break;
            case 20:
                f_2.a((f_2) target, (Activity) argument);
                break;
            case 21:
                RendererHelper.a((View) target, (RichMediaAdContentView) argument);
                break;
            case 22:
                RewardedAdEventListenerNotifications.h((EventListener) target, (RewardedRequestError) argument);
                break;
            case 23:
                RewardedAdEventListenerNotifications.d((RewardedAdEventListenerNotifications) target, (Consumer) argument);
                break;
            case 24:
                VastBeaconTracker.a((VastBeaconTracker) target, (Set) argument);
                break;
            case 25:
                VastErrorTracker.a((VastErrorTracker) target, (String) argument);
                break;
            case 26:
                resetFlagAndRun((FlagResetRunnable) target, (Runnable) argument);
                break;
            case 27:
                com.smaato.sdk.video.vast.widget.element.VastElementView.g((VastElementView) target, (String) argument);
                break;
            case 28:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                break;
            // Reached for code 29 and for any other code not listed above.
            default:
                BiddingBaseManager.c((BiddingBaseManager) target, (BiddingSignals) argument);
                break;
        }
    }

    /**
     * The flag is cleared before the runnable starts, so it is already false while the runnable
     * executes and stays false even if the runnable throws.
     */
    private static void resetFlagAndRun(final FlagResetRunnable flagResetRunnable, final Runnable runnable) {
        flagResetRunnable.scheduled.set(false);
        runnable.run();
    }
}
