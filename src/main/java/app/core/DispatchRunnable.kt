/*
 * Packs a mode number and three untyped arguments into one Runnable, so a single class can stand
 * for many different deferred callbacks. run() switches on mode, casts tag, payload and
 * configuration to the types that branch expects, and hands them to the matching handler. The
 * casts are unchecked, so whoever builds an instance must pass arguments of the exact types its
 * mode's branch casts to, or run() throws ClassCastException. The object keeps no state beyond its
 * four fields, so it can be posted to any executor or handler.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback

import androidx.fragment.app.a2_2
import androidx.fragment.app.n1_2
import androidx.fragment.app.u1_2

import app.bridge.CommandTask
import app.bridge.ControllerCallback
import app.bridge.ControllerConnectedTask
import app.bridge.ControllerRecord
import app.bridge.ListenerEvent
import app.bridge.ListenerNotifier
import app.bridge.MediaKeyHandler
import app.bridge.NotificationControllerManager
import app.bridge.PendingCommand
import app.bridge.PlaybackService
import app.bridge.QueuedTask
import app.bridge.SessionEntry
import app.bridge.SessionImpl
import app.bridge.SessionStub

import app.device.DeviceInfoProvider

import app.service.ServiceListenerAdapter

import background.work.ExecutionCallback
import background.work.WorkProcessor
import background.work.WorkRunner

import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.sdk.AppLovinPostbackListener
import com.applovin.sdk.AppLovinSdk
import com.elvovia.ad.AdLoader
import com.fyber.fairbid.ads.banner.BannerView
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.f2_2
import com.fyber.fairbid.jc_2
import com.fyber.fairbid.lm_2
import com.fyber.fairbid.m3_2
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose

import emoji.FontLoaderConfig

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

import playback.binding.WindowPeriodBinding
import playback.dispatch.ListenerBinding
import playback.dispatch.PeriodErrorListener
import playback.events.EventCollector
import playback.events.FormatEvent
import playback.listeners.ListenerEntry
import playback.player.DecoderEvaluation
import playback.player.MediaSourceRegistry
import playback.player.PlayerComponentHandler
import playback.player.PlayerListenerBridge
import playback.source.LoadData
import playback.source.PeriodId
import playback.source.SourceEventListener
import playback.video.FrameReleaseScheduler
import playback.video.VideoEventDispatcher

/** Runs one of several deferred actions, chosen by [mode], on its captured arguments. */
class DispatchRunnable(
    @JvmField val tag: Any?,
    @JvmField val mode: Int,
    @JvmField val payload: Any?,
    @JvmField val configuration: Any?
) : Runnable {

    /**
     * The generic casts below, such as SettableFuture<*> and ImmutableList.Builder<PeriodId>, need
     * this suppression; nothing checks argument types before a cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any mode value without its own branch falls to the final else, which passes the
        // arguments to m3_2.a.
        when (mode) {
            // Modes 28 down to 18 only unpack the three fields and forward them to a single
            // helper. Where the helper is static, the receiver travels as its first argument;
            // otherwise it is the call target.
            28 -> lm_2.a(tag as lm_2?, payload as Activity?, configuration as SettableFuture<*>?)
            27 -> jc_2.a(tag as jc_2?, payload as BannerWrapper?, configuration as AdDisplay?)

            26 -> f2_2.a(tag as f2_2?, payload as AppLovinSdk?, configuration as Context?)

            25 -> {
                com.fyber.fairbid.common.concurrency.a_2.a(
                    tag as List<*>?,
                    payload as AtomicInteger?,
                    configuration as SettableFuture<*>?
                )
            }

            24 -> {
                BannerView.a(tag as BannerView?, payload as BannerWrapper?, configuration as AdDisplay?)
            }

            // tag is cast as non-null here, so a null tag throws before b is called, unlike the
            // nullable casts in the static forwards around it.
            23 -> (tag as com.elvovia.ad.internal.adselector.a_2).b(
                payload as com.elvovia.ad.internal.s_2?,
                configuration as com.elvovia.ad.internal.adselector.c_2?
            )
            22 -> (tag as AdLoader).b(
                payload as com.elvovia.ad.internal.context.q_2?,
                configuration as AdLoader.CollectSignalCallback?
            )
            21 -> com.applovin.impl.sdk.network.b_2.e(
                tag as com.applovin.impl.sdk.network.b_2?,
                payload as com.applovin.impl.sdk.network.d_2?,
                configuration as AppLovinPostbackListener?
            )
            20 -> com.applovin.impl.adview.a_2.m(
                tag as com.applovin.impl.adview.a_2?,
                payload as String?,
                configuration as String?
            )
            19 -> DtbOmSdkSessionManager.c(
                tag as DtbOmSdkSessionManager?,
                payload as View?,
                configuration as FriendlyObstructionPurpose?
            )

            18 -> {
                com.amazon.aps.ads.util.adview.e_2.a(
                    tag as com.amazon.aps.ads.util.adview.e_2?,
                    payload as String?,
                    configuration as ValueCallback<*>?
                )
            }

            17 -> {
                // Work completion: the future is read with get(), and the work's result decides
                // whether the work is reported for rescheduling.
                val processor = tag as WorkProcessor
                val future: Future<*> = payload as ListenableFuture<*>
                val runner = configuration as WorkRunner
                val processorTag = WorkProcessor.TAG
                var reschedule = true
                // reschedule starts as true, so an interrupted wait or work that threw is reported
                // as needing another run.
                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // Unregistering the runner and notifying listeners both happen under the processor
                // lock, which keeps the runner map and listener list consistent with other code
                // that holds the same lock.
                synchronized(processor.lock) {
                    val workKey = androidx.core.view.n1_2.n(runner.workSpec)
                    val workSpecId = workKey.workSpecId
                    // The entry is removed only if it still maps to this exact runner; if a newer
                    // runner has taken the same id meanwhile, that runner stays registered.
                    if (processor.getRunner(workSpecId) === runner) {
                        processor.removeRunner(workSpecId)
                    }
                    androidx.work.t_2.d()
                        .a(
                            WorkProcessor.TAG,
                            WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                        )
                    // Each registered ExecutionCallback receives the work key and the reschedule
                    // flag while the lock is still held.
                    for (callback in processor.executionListeners as ArrayList<ExecutionCallback>) {
                        callback.onExecuted(workKey, reschedule)
                    }
                }
            }

            16 -> {
                val roomTarget = tag as androidx.room.u_2
                val sql = payload as String
                val inputArguments = configuration as List<*>
                throw NullPointerException()
            }

            15 -> {
                val session = tag as SessionImpl
                val command = payload as PendingCommand
                val event = configuration as ListenerEvent?
                val protocolVersion = SessionStub.protocolVersion
                // Notifications are dropped once the session is released; otherwise every listener
                // gets the event, whatever the command's kind.
                if (!session.isReleased()) {
                    val listeners = session.listeners
                    when ((command as CommandTask).kind) {
                        else -> ListenerNotifier.notifyListeners(listeners, event)
                    }
                }
            }

            // Keeps one controller per session entry. A controller is built and stored only the
            // first time an entry is seen, while the service callback is reattached on every run.
            14 -> {
                val service = tag as PlaybackService
                val manager = payload as NotificationControllerManager
                val entry = configuration as SessionEntry
                val serviceInterface = PlaybackService.SERVICE_INTERFACE
                val controllerFutures = manager.controllerFutures
                if (!controllerFutures.containsKey(entry)) {
                    val owner = manager.service
                    val callback = ControllerCallback(owner, entry)
                    val bundle = Bundle()
                    // This extra marks the connection as coming from the media notification
                    // manager.
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true)
                    val builder = androidx.appcompat.widget.d0_2(owner, entry.session.token)
                    builder.c = Bundle(bundle)
                    builder.d = callback
                    // The builder is given the main looper, so controller callbacks arrive on the
                    // main thread.
                    val mainLooper = Looper.getMainLooper()
                    builder.e = mainLooper
                    val future = builder.g()
                    // The future is stored before it completes, so later runs for the same entry
                    // skip building even while the connection is still pending.
                    controllerFutures.put(entry, future)
                    // When the connection settles, ControllerConnectedTask runs on the manager's
                    // main executor with the future, callback and entry.
                    future.addListener(
                        ControllerConnectedTask(manager, future, callback, entry, 1),
                        manager.mainExecutor
                    )
                }
                val serviceListener = ServiceListenerAdapter(service)
                entry.session.serviceCallback = serviceListener
            }

            // Media key from a controller: handled at once if the session says this controller
            // qualifies, otherwise queued with the controller's remote info and a QueuedTask.
            13 -> {
                val handler = tag as MediaKeyHandler
                val controller = payload as ControllerRecord
                val keyEvent = configuration as KeyEvent?
                val sessionImpl = handler.sessionImpl
                if (sessionImpl.shouldHandleDirectly(controller)) {
                    sessionImpl.handleMediaKey(keyEvent, false)
                } else {
                    val remoteInfo = controller.remoteInfo
                    val taskQueue = sessionImpl.taskQueue
                    taskQueue.enqueue(1, remoteInfo, QueuedTask(taskQueue, 9))
                }
                // handler.pending is cleared on both paths.
                handler.pending = null
            }

            12 -> {
                val dispatcher = tag as VideoEventDispatcher
                val format = payload as androidx.media3.common.b_2?
                val evaluation = configuration as DecoderEvaluation?
                val sdkVersion = DeviceInfoProvider.sdkVersion
                val listener = dispatcher.listener
                val player = (listener as PlayerComponentHandler).player
                val collector = player.analyticsCollector as EventCollector
                val snapshot = collector.createSnapshot()
                // Builds a snapshot from the player's collector and sends a FormatEvent with code
                // 1017 and final argument 0; mode 7 does the same with 1009 and 1.
                collector.sendEvent(snapshot, 1017, FormatEvent(snapshot, format, evaluation, 0))
            }

            11 -> (tag as FrameReleaseScheduler).releaseFrame()

            // Modes 9 and 8 forward a load-data event or an error to a listener, along with the
            // window index and period id that the binding carries.
            9 -> {
                val binding = tag as WindowPeriodBinding
                val listener = payload as SourceEventListener
                val loadData = configuration as LoadData?
                listener.onPeriodDataEvent(binding.windowIndex, binding.periodId as PeriodId?, loadData)
            }

            8 -> {
                val binding = tag as ListenerBinding
                val listener = payload as PeriodErrorListener
                val error = configuration as Exception?
                listener.onPeriodError(binding.windowIndex, binding.periodId, error)
            }

            7 -> {
                val entry = tag as ListenerEntry
                val format = payload as androidx.media3.common.b_2?
                val evaluation = configuration as DecoderEvaluation?
                val handler = entry.listener as PlayerComponentHandler
                val sdkVersion = DeviceInfoProvider.sdkVersion
                val player = (entry.listener as PlayerComponentHandler).player
                val collector = player.analyticsCollector as EventCollector
                val snapshot = collector.createSnapshot()
                collector.sendEvent(snapshot, 1009, FormatEvent(snapshot, format, evaluation, 1))
            }

            // Modes 6 and 5 do the same, but take the window index and period id from a Pair. The
            // first element is unboxed to Int, so a null or non-Int value throws.
            6 -> {
                val entry = tag as ListenerEntry
                val pair = payload as Pair<*, *>
                val loadData = configuration as LoadData?
                val eventListener = (entry.listener as MediaSourceRegistry).eventListener
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (eventListener as EventCollector).onPeriodDataEvent(windowIndex, periodId, loadData)
            }

            5 -> {
                val entry = tag as ListenerEntry
                val pair = payload as Pair<*, *>
                val error = configuration as Exception?
                val eventListener = (entry.listener as MediaSourceRegistry).eventListener
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (eventListener as EventCollector).onPeriodError(windowIndex, periodId, error)
            }

            // Rebuilds the period tracker from the queue builder. The queue becomes an immutable
            // copy of the built list.
            4 -> {
                val relay = tag as PlayerListenerBridge
                val builder = payload as ImmutableList.Builder<PeriodId>
                val readingPeriod = configuration as PeriodId?
                val list = builder.build()
                val collector = relay.collector as EventCollector
                val player = collector.player
                val tracker = collector.periodTracker
                tracker.queue = ImmutableList.copyOf(list)
                // Only a non-empty list updates the periods: its first id becomes the playing
                // period and configuration becomes the reading period. An empty list leaves both
                // as they were.
                if (!list.isEmpty()) {
                    tracker.playingPeriod = list[0]
                    tracker.readingPeriod = readingPeriod
                }
                // currentPeriod is computed only when it is unset, so an existing value survives
                // queue updates.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PlaybackPeriodResolver.resolve(player, tracker)
                }
                // The tracker is refreshed against the player's current timeline after all the
                // period fields are set.
                tracker.updateTimeline(player.currentTimeline)
            }

            3 -> {
                val impl = tag as u1_2
                val view = payload as View?
                val epicenter = configuration as Rect
                u1_2.j(epicenter, view)
            }

            2 -> {
                val inState = tag as a2_2
                val outState = payload as a2_2
                val transitionInfo = configuration as androidx.fragment.app.n_2
                val inFragment = inState.c
                val outFragment = outState.c
                val isPop = transitionInfo.o
                val sharedElements = transitionInfo.n
                val impl = n1_2.a
                // On a pop the outgoing fragment's enter-transition callback is fetched; otherwise
                // the incoming fragment's.
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }

            1 -> {
                val container = tag as ViewGroup
                val view = payload as View?
                val animationInfo = configuration as androidx.fragment.app.d_2
                // The container first drops the view it kept for the animation, and only then is
                // the completion callback run with the animation info.
                container.endViewTransition(view)
                animationInfo.c.a.c(animationInfo)
            }

            // Loads font metadata on the given executor. Any failure, including a device with no
            // font provider, goes to callback.D and shuts the executor down.
            0 -> {
                val loaderConfig = tag as FontLoaderConfig
                val callback = payload as com.moloco.sdk.internal.publisher.h_2
                val executor = configuration as ThreadPoolExecutor
                try {
                    val config = com.moloco.sdk.internal.publisher.nativead.e_2.E(loaderConfig.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.loader as FontMetadataLoader
                    // The loader's executor is set under its lock and before load is called, so
                    // the load uses this executor.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    // On success the executor keeps running; LoadCallback receives both the
                    // callback and the executor.
                    config.loader.load(LoadCallback(callback, executor))
                } catch (e: Throwable) {
                    callback.D(e)
                    executor.shutdown()
                }
            }

            else -> m3_2.a(tag as m3_2?, payload as com.fyber.fairbid.q_2?, configuration as com.fyber.fairbid.q_2?)
        }
    }
}
