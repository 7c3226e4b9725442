/*
 * Lets one object serve as a listener, continuation, function, predicate, supplier or consumer
 * across many callback interfaces. Each override casts target to the type its route needs and
 * forwards the call, with its arguments, to a static helper. Where an override has more than one
 * route, kind picks it, and any unmatched kind falls into the else branch. The same kind number
 * means different things in different overrides, so the creator must pair target with the kind and
 * the interface that will be called, or the casts throw ClassCastException.
 */
package com.google.firebase.crashlytics.internal.concurrency

import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.sdk.firebase_common.config.RemoteConfigSaveCoroutine
import com.dortalor.sdk.ik_sdk.billing.BillingHolder
import com.dortalor.sdk.ik_sdk.billing.BillingManager
import com.dortalor.sdk.ik_sdk.listener.AdEventCallback
import com.dortalor.sdk.ik_sdk.listener.AdReadyCallback
import com.dortalor.sdk.ik_sdk.startup.TaskResultHandler
import com.ironsource.a0_2
import com.ironsource.ar
import com.ironsource.e6_2
import com.ironsource.g6_2
import com.ironsource.jh_2
import com.ironsource.mediationsdk.p_2
import com.ironsource.o5_2
import com.ironsource.rc_2
import com.ironsource.sc_2
import com.ironsource.x_2
import com.ironsource.xl_2
import com.ironsource.y_2
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment
import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment
import com.smaato.sdk.core.datacollector.e_2
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate as RxPredicate
import java.util.concurrent.BlockingQueue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigManager
import vm.e0_2
import wc.o_2

/**
 * Shared callback object: [kind] selects which callback body runs for [target].
 */
@Suppress("UNCHECKED_CAST")
class b_2(
    val target: Any,
    val kind: Int
) : Continuation<Any?, Any?>, Function<Any, Any>, RxPredicate<Any>, Deferred.DeferredHandler<Any?>,
    ProgramaticContextualTriggers.Listener, FlowableOnSubscribe<String>,
    MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation<Any?, Any?>, Transformer<Any, Any>,
    OnFailureListener, PurchasesUpdatedListener, PurchasesResponseListener, ActivityResultCallback<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, NullableSupplier<Any>, ConnectionStatusWatcher.Callback, Predicate<Any>,
    NonNullConsumer<Any>, p_2.c_2, a0_2, sc_2, g6_2, OnCompleteListener<Any?> {

    /**
     * Ignores kind; target must be an o5_2.
     */
    override fun a_6(flag: Boolean): e6_2 {
        return o5_2.b(target as o5_2, flag)
    }

    /**
     * Ignores kind; target must be a FetchResponse and result a ConfigContainer, and the helper's
     * Task is returned as is.
     */
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    /**
     * Ignores kind; target must be a jh_2.
     */
    override fun a(flag: Boolean): rc_2 {
        return jh_2.b(target as jh_2, flag)
    }

    /**
     * Only kind 0 goes to CrashlyticsWorker, with target as a SuccessContinuation; every other
     * kind, e.g. 3, treats target as a Task and goes to FirebaseRemoteConfig.h.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            0 -> CrashlyticsWorker.c(target as SuccessContinuation<Any?, Any?>, task)
            else -> FirebaseRemoteConfig.h(target as Task<Any?>, task)
        }
    }

    /**
     * Kind 1 and kind 4 have their own routes; any other kind, e.g. 7, casts target to xl_2.
     */
    override fun a(input: y_2): x_2 {
        return when (kind) {
            1 -> e6_2.k(target as e6_2, input)
            4 -> rc_2.k(target as rc_2, input)
            else -> xl_2.k(target as xl_2, input)
        }
    }

    /**
     * Ref.ObjectRef is the holder Kotlin uses for a captured mutable local, so the helper receives
     * the holder itself along with the value.
     */
    override fun a(value: String) {
        ar.b(target as Ref.ObjectRef<String>, value)
    }

    /**
     * BlockingQueue.add throws IllegalStateException instead of waiting when a bounded queue is
     * full.
     */
    override fun accept(result: Any) {
        (target as BlockingQueue<VastResult>).add(result as VastResult)
    }

    /**
     * Kind 2 expects a Throwable input and kind 4 a RateLimit; any other kind expects a
     * SessionEvent. Kind 4 here is unrelated to kind 4 in the x_2 overload.
     */
    override fun apply(input: Any): Any {
        return when (kind) {
            2 -> DisplayCallbacksImpl.c(target as TaskCompletionSource<Any>, input as Throwable)
            4 -> RateLimiterClient.g(target as RateLimiterClient, input as RateLimitProto.RateLimit)
            else -> EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
        }
    }

    override fun get(): Any? {
        val collector = target as e_2
        // A new WebView is built on every call, so nothing is cached between calls.
        return WebView(collector.a).settings.userAgentString
    }

    override fun handle(provider: Provider<Any?>) {
        ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)
    }

    override fun logEvent(bytes: ByteArray) {
        TransportClientModule.b(target as Transport<Any>, bytes)
    }

    /**
     * Kinds 15 to 18, 20 and 21 each have their own fragment; any other kind, including 19, goes
     * to SongSearchFragment. A null result fails the non-null ActivityResult cast with a
     * NullPointerException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            15 -> AlbumDetailFragment.handleActivityResult(target as AlbumDetailFragment, result as ActivityResult)
            16 -> ArtistDetailFragment.handleActivityResult(target as ArtistDetailFragment, result as ActivityResult)
            17 -> FolderDetailFragment.handleActivityResult(target as FolderDetailFragment, result as ActivityResult)
            18 -> SelectSongFolderDetailFragment.handleActivityResult(target as SelectSongFolderDetailFragment, result as ActivityResult)
            20 -> SongFragment.handleActivityResult(target as SongFragment, result as ActivityResult)
            21 -> SelectSongDetailFragment.handleActivityResult(target as SelectSongDetailFragment, result as ActivityResult)
            else -> SongSearchFragment.handleActivityResult(target as SongSearchFragment, result as ActivityResult)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val manager = target as RemoteConfigManager
                // The ArrayList cast sits outside the try, so a listeners value of another type
                // throws to the caller before any listener runs.
                val iterator = (manager.listeners as ArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    try {
                        // The element cast is inside the try, so a non-listener element is skipped
                        // and the listeners after it are still notified.
                        val listener = iterator.next() as IKFirebaseRemoteConfigListener
                        // Every listener gets the same completed task, in list order.
                        listener.onComplete(task)
                    } catch (e: Exception) {
                        // A failing listener is skipped and the rest are still notified
                        continue
                    }
                }
                // Runs after every listener has been tried. Each call makes a new scope, and nothing
                // here cancels it.
                CoroutineScope(Dispatchers.IO).launch(block = RemoteConfigSaveCoroutine(manager, null))
            }
            else -> TaskResultHandler.onTaskComplete(target as e0_2, task)
        }
    }

    /**
     * Ignores kind; tab and position go through unchanged.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        HomeFragment.configureTab(target as HomeFragment, tab, position)
    }

    /**
     * Takes no arguments, so the helper gets only target.
     */
    override fun onConnectionStateChanged() {
        NetworkStateMonitor.c(target as NetworkStateMonitor)
    }

    /**
     * Ignores kind; target must be the emitter, and each trigger string goes to the helper with
     * it.
     */
    override fun onEventTrigger(trigger: String) {
        ProgrammaticContextualTriggerFlowableModule.b(target as FlowableEmitter<String>, trigger)
    }

    override fun onFailure(exception: Exception) {
        // Same guarded loop as kind 0 of onComplete, but each listener gets onError, kind is
        // ignored and no save coroutine is launched.
        val iterator = ((target as RemoteConfigManager).listeners as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            try {
                val listener = iterator.next() as IKFirebaseRemoteConfigListener
                listener.onError(exception)
            } catch (e: Exception) {
                continue
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (kind) {
            // Kind 12 casts target to AdReadyCallback; any other kind casts it to BillingManager.
            // purchases may be null and is passed through unchanged.
            12 -> BillingHolder.handlePurchasesUpdated(target as AdReadyCallback, result, purchases)
            else -> BillingManager.handlePurchasesUpdated(target as BillingManager, result, purchases)
        }
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        // Ignores kind; target must be an AdEventCallback. Unlike onPurchasesUpdated, purchases is
        // non-null here.
        BillingManager.handlePurchasesResponse(target as AdEventCallback, result, purchases)
    }

    override fun subscribe(emitter: FlowableEmitter<String>) {
        // The emitter received here has the same type that onEventTrigger expects as its target.
        ProgrammaticContextualTriggerFlowableModule.a(target as ProgrammaticContextualTriggerFlowableModule, emitter)
    }

    override fun test(value: Any): Boolean {
        return when (kind) {
            1 -> CampaignCacheClient.c(target as CampaignCacheClient, value as o_2)
            26 -> UbCache.b(target as UbId, value as AdMarkup)
            // True only when target's b does not contain the value, so a Tracking already held
            // there is filtered out; kind 1 here is unrelated to kind 1 in the x_2 overload, and
            // any other kind, e.g. 5, goes to VastEventTracker.
            28 -> !(target as com.smaato.sdk.video.vast.tracking.b_2).b.contains(value as Tracking)
            else -> VastEventTracker.c(target as VastEventTracker, value as Tracking)
        }
    }
}
