/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an integer
 * selector and two untyped objects, and run() casts those objects to the types that selector
 * expects and then makes one call. Callers such as the layout repository create an instance and
 * hand it to an executor, so the action runs on that executor's thread and not on the caller's.
 * Instances share no state, and each run touches only its own target and argument. If a kind is
 * paired with objects of the wrong types, the cast fails with a ClassCastException at run time.
 */
package androidx.window.layout

import android.view.MotionEvent
import android.webkit.WebView

import androidx.work.WorkResult
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.amazon.aps.ads.util.adview.AdViewBridge
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.AdViewController
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.NativeAdLoader
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.digitalturbine.onedt.igniteauth.network.protobuf.IgniteResponseOuterClass
import com.elvovia.ad.AdController
import com.elvovia.ad.AdLoader
import com.elvovia.ad.internal.C
import com.elvovia.ad.internal.ErrorInfo
import com.elvovia.ad.internal.cache.CacheEntry
import com.elvovia.ad.internal.context.AdContext
import com.elvovia.ad.internal.context.ContextLoader
import com.elvovia.ad.internal.movie.exoplayer.ExoPlayerController
import com.elvovia.ad.internal.movie.exoplayer.PlayerEvent
import com.elvovia.ad.internal.movie.exoplayer.PlayerEventHandler
import com.elvovia.ad.internal.soundstate.SoundState
import com.fyber.fairbid.AdDisplayHandler
import com.fyber.fairbid.CallbackHandler
import com.fyber.fairbid.DisplayTracker
import com.fyber.fairbid.IgniteRequester
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerView
import com.fyber.fairbid.common.concurrency.FutureLinker
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.ActivityProvider
import com.google.common.util.concurrent.ListenableFuture

import events.EventSource

import foreground.ForegroundTask

import futures.CancelledState

import listeners.ContentListener

import logs.WorkerTags

import runtime.WorkController
import runtime.WorkRunner
import runtime.WorkToken

import timers.WorkTimer

import java.util.concurrent.Future

/**
 * Runs one of several deferred actions on [target] with [argument]; [kind] selects the action.
 */
class TaskRunnable(kind: Int, target: Any?, argument: Any?) : Runnable {
    /**
     * Receiver of the selected action. Its expected type depends on kind, and for many kinds the
     * cast accepts null.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val kind: Int

    /**
     * Each field is assigned once from the constructor parameters and is public and read-only, so
     * the action is fixed when the instance is created.
     */
    init {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    @Override
    override fun run() {
        // Kinds 0 to 28 have explicit branches. Any other value, negatives included, reaches the
        // else branch. Every branch makes one call and returns.
        when (kind) {
            0 -> {
                // Delivers the layout info to the registered callback.
                val registration = target as ListenerRegistration
                // The repository stores this same value in registration.layoutInfo before
                // scheduling, so later registrants for the same activity can be replayed it.
                val layoutInfo = argument as WindowLayoutInfo
                registration.callback.accept(layoutInfo)
                return
            }
            1 -> {
                // Cancellation is propagated. If the runner's result future has ended up
                // cancelled, the inner future is cancelled with interruption. Otherwise nothing
                // happens and the inner future keeps running.
                val runner = target as WorkRunner
                val future: Future<*> = argument as ListenableFuture<*>
                if (runner.resultFuture.state is CancelledState) {
                    future.cancel(true)
                }
                return
            }
            2 -> {
                // The timer's controller must be a WorkController, or the cast throws. The value 3
                // is passed through as given.
                val timer = target as WorkTimer
                val token = argument as WorkToken
                (timer.controller as WorkController).stopWork(token, 3)
                return
            }
            3 -> {
                // The same event's content goes to every listener in list order, and an empty list
                // does nothing. Every element must be a ContentListener. eventContent is read
                // again for each listener, not cached once.
                val listeners = target as List<*>
                val event = argument as EventSource
                val it = listeners.iterator()
                while (it.hasNext()) {
                    val listener = it.next() as ContentListener
                    listener.onContent(event.eventContent)
                }
                return
            }
            4 -> {
                val foregroundTask = target as ForegroundTask
                @Suppress("UNCHECKED_CAST")
                val future = argument as androidx.work.impl.utils.futures.SettableFuture<Any?>
                // If the task's own future is still live, the settable future is chained to the
                // worker's async foreground info and completes when that does. Otherwise it is
                // cancelled as well, so nothing waiting on it is left pending.
                if (foregroundTask.future.state !is CancelledState) {
                    future.setFuture(foregroundTask.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
                return
            }
            5 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as ListenableFuture<*>
                // The worker's lock is held so that the retry flag and the future are read and set
                // atomically with respect to other code using that lock. With shouldRetry set, the
                // future completes with a new WorkResult and the inner future's outcome is
                // ignored. Otherwise the future follows innerFuture.
                synchronized(worker.lock) {
                    if (worker.shouldRetry) {
                        val future = worker.future
                        val tag = WorkerTags.TAG
                        future.set(WorkResult())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
                return
            }
            6 -> {
                // Kinds 6 to 13 forward both values to static helpers as nullable references, so
                // how null is handled is decided by those helpers.
                val adView = target as AdViewBridge?
                val action = argument as String?
                AdViewBridge.handleAction(adView, action)
                return
            }
            7 -> {
                val activity = target as AppLovinFullscreenActivity?
                val seconds = argument as Long?
                AppLovinFullscreenActivity.onDelayElapsed(activity, seconds)
                return
            }
            8 -> {
                val adView = target as AdViewController?
                val ad = argument as AppLovinAd?
                AdViewController.onAdReceived(adView, ad)
                return
            }
            9 -> {
                val adView = target as AdViewController?
                val wv = argument as WebView?
                AdViewController.onWebViewCreated(adView, wv)
                return
            }
            10 -> {
                val adView = target as AdViewController?
                val event = argument as MotionEvent?
                AdViewController.handleTouch(adView, event)
                return
            }
            11 -> {
                val loader = target as NativeAdLoader?
                val ad = argument as AppLovinNativeAdImpl?
                NativeAdLoader.onNativeAdLoaded(loader, ad)
                return
            }
            12 -> {
                val listener = target as AppLovinAdapterAdViewListener?
                val ad = argument as AppLovinAd?
                AppLovinAdapterAdViewListener.onAdLoaded(listener, ad)
                return
            }
            13 -> {
                val callback = target as AdLoader.CollectSignalCallback?
                val error = argument as ErrorInfo?
                AdLoader.notifySignalError(callback, error)
                return
            }
            14 -> {
                // Kinds 14 to 18 call an instance method on target. The non-null cast throws if
                // target is null, while the argument may be null.
                val controller = target as AdController
                val soundState = argument as SoundState?
                controller.onSoundStateChanged(soundState)
                return
            }
            15 -> {
                val queue = target as C
                val context = argument as AdContext?
                queue.onContextReady(context)
                return
            }
            16 -> {
                val loader = target as ContextLoader
                val entry = argument as CacheEntry?
                loader.onCacheEntry(entry)
                return
            }
            17 -> {
                val playerController = target as ExoPlayerController
                val error = argument as ErrorInfo?
                playerController.onError(error)
                return
            }
            18 -> {
                val handler = target as PlayerEventHandler
                val event = argument as PlayerEvent?
                handler.handleEvent(event)
                return
            }
            19 -> {
                // Kinds 19 to 23 go back to static helpers and again accept null for both values.
                val bannerView = target as BannerView?
                val error = argument as BannerError?
                BannerView.notifyError(bannerView, error)
                return
            }
            20 -> {
                val handler = target as CallbackHandler?
                val callback = argument as Function1<*, *>?
                CallbackHandler.invokeCallback(handler, callback)
                return
            }
            21 -> {
                val tracker = target as DisplayTracker?
                val adDisplay = argument as AdDisplay?
                DisplayTracker.trackDisplay(tracker, adDisplay)
                return
            }
            22 -> {
                val source = target as SettableFuture<*>?
                val destination = argument as SettableFuture<*>?
                FutureLinker.link(source, destination)
                return
            }
            23 -> {
                val activityProvider = target as ActivityProvider?
                val listener = argument as ActivityProvider.Listener?
                AdDisplay.registerActivityListener(activityProvider, listener)
                return
            }
            24 -> {
                // The argument is passed on without a cast, so any value, including null, reaches
                // notifyEntry.
                val entry = target as Map.Entry<*, *>?
                val value = argument
                EventStream.notifyEntry(entry, value)
                return
            }
            25 -> {
                val stream = target as EventStream<*>?
                val listener = argument as EventStream.EventListener<*>?
                EventStream.attachListener(stream, listener)
                return
            }
            26 -> {
                // Kinds 26 to 28 all call static helpers of the same requester class: 26 passes a
                // byte array with a callback, 27 passes a response object, and 28 passes a
                // Throwable.
                val payload = target as ByteArray?
                val callback = argument as IgniteRequester.Callback?
                IgniteRequester.sendPayload(payload, callback)
                return
            }
            27 -> {
                val callback = target as IgniteRequester.Callback?
                val response = argument as IgniteResponseOuterClass.IgniteResponse?
                IgniteRequester.deliverResponse(callback, response)
                return
            }
            28 -> {
                val callback = target as IgniteRequester.Callback?
                val cause = argument as Throwable?
                IgniteRequester.deliverFailure(callback, cause)
                return
            }
            else -> {
                // This is the catch-all for every kind outside 0 to 28. An out-of-range kind
                // paired with values of other types throws a ClassCastException here, unless both
                // values are null.
                val handler = target as AdDisplayHandler?
                val adDisplay = argument as AdDisplay?
                AdDisplayHandler.onAdDisplay(handler, adDisplay)
                return
            }
        }
    }
}
