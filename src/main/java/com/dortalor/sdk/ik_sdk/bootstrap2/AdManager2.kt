package com.dortalor.sdk.ik_sdk.bootstrap2

import android.app.Activity
import android.os.Process
import app.ads.AdSdkHolder
import app.listener.AdConfig2
import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.ads.SdkConfig
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.AdShowingState
import com.dortalor.sdk.ik_sdk.startup.PollingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * The splash's first-ad hub: it waits while the first ad loads (one check a tick, up to the
 * first-ad timeout), then finishes the splash by showing the first ad over it.
 */
object AdManager2 {
    /** The splash's work runs on the main thread; one failing step leaves the others running. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Where the first-ad steps read their config: the SDK's config database. */
    val adSourceProvider: StateFlow<RemoteConfigRepository?> = MutableStateFlow(RemoteConfigRepository)

    /** Set from the first-ad config (disableDataLocal): the local config is not to be used. */
    @Volatile
    var skipExternalCall = false

    fun logShow(tag: String, message: () -> String) = AdLogger.debug(tag, message)

    fun logLoad(tag: String, message: () -> String) = AdLogger.debug(tag, message)

    fun log(tag: String, message: () -> String) = AdLogger.debug(tag, message)

    /** One step of the splash's first ad, to the SDK's tracking channel. */
    fun trackEvent(action: String) = AdEventTracker.logTrackedEvent(action)

    /**
     * The splash's first-ad load once its consent step is done: the first ad of the first-ad
     * config (SplashAdManager). [adConfig] goes to the load listener, which hands nothing back.
     */
    fun startLoadSplashAd(adConfig: AdConfig2?) {
        coroutineScope.launch {
            SplashAdManager.loadFirstAd(FetchFirstAdDtoSuspend().run(), AdLoadListener(adConfig))
        }
    }

    /** [fetch] every [intervalMs] until it gives a value, for at most [timeoutMs]; null when none came. */
    suspend fun <T> pollWithTimeout(timeoutMs: Long, intervalMs: Long, fetch: suspend () -> T?): T? =
        withTimeoutOrNull(timeoutMs) {
            var value = fetch()
            while (value == null) {
                delay(intervalMs)
                value = fetch()
            }
            value
        }

    /**
     * Whether the splash may finish now: only when [canFinish], and, when [needReady], only once a
     * first ad (the open ad, or the interstitial unless the first ad is "open") is loaded.
     */
    fun checkFirstAdReady(needReady: Boolean, canFinish: Boolean): Boolean {
        if (!canFinish) return false
        if (!needReady) return true
        val controller = AdSdkHolder.controller
        return controller.isOpenAdReady() || (controller.firstAdsType != "open" && AdManager.isAdReady(false))
    }

    /**
     * Ends the splash's wait by showing the first ad: the interstitial when the first ad is not
     * "open" and the show is not [forceShow]n as an open ad and one is loaded, else the open ad
     * ([callback] hears NOT_VALID_ADS_TO_SHOW when none is loaded). An ad that has not appeared
     * after ShowFirstAdTimeoutFlow's waits is dismissed for the splash. From here until the first ad
     * is dismissed or fails, the resume ad stays away (AdShowingState).
     */
    fun finishSplash(activity: Activity, callback: InterstitialAdListener, forceShow: Boolean) {
        AdShowingState.isShowing = true
        val events = FirstAdEvents(firstAdCallback(callback))
        val timeout = coroutineScope.launch { ShowFirstAdTimeoutFlow(events).run(this) }
        val show = FirstAdShowListener(DismissAwareAdCallback(events, timeout))
        val controller = AdSdkHolder.controller
        if (controller.firstAdsType != "open" && !forceShow && AdManager.isAdReady(false)) {
            AdManager.showAd(activity, "start", show)
        } else {
            controller.showOpenAd(activity, show)
        }
    }

    /**
     * The first ad's show events for the splash's [callback] (AdShowCallback); a show and a failure
     * are tracked with the time since the process started (FirstAdTrackTask, FirstOpenFailTask).
     */
    private fun firstAdCallback(callback: InterstitialAdListener): AdEventListener3 {
        val start = Process.getStartElapsedRealtime()
        val showFail = Ref.ObjectRef<((IKAdError) -> Unit)?>()
        showFail.element = { error ->
            callback.onAdsShowFail(error)
            coroutineScope.launch { FirstOpenFailTask(start, error).run() }
        }
        val showed = Ref.ObjectRef<((Int, String) -> Unit)?>()
        showed.element = { count, adUnit ->
            callback.onAdsShowed()
            coroutineScope.launch { FirstAdTrackTask(start, count, adUnit).run() }
        }
        return AdShowCallback(showFail, showed, Ref.ObjectRef(), Ref.ObjectRef(), callback)
    }

    /**
     * The first ad's [events]; the show ends (dismissed or failed) once, and then the open ad and the
     * interstitial preload for the app's next shows (LoadAdsTask, PlayerResourceBuilder).
     */
    private class FirstAdEvents(private val events: AdEventListener3) : AdEventListener3 {
        private val ended = AtomicBoolean(false)

        override fun onAdsShowed(count: Int) = events.onAdsShowed(count)

        override fun onAdsDismiss() {
            if (ended.compareAndSet(false, true)) {
                events.onAdsDismiss()
                preloadNextAds()
            }
        }

        override fun onAdsShowFail(error: IKAdError) {
            if (ended.compareAndSet(false, true)) {
                events.onAdsShowFail(error)
                preloadNextAds()
            }
        }

        private fun preloadNextAds() {
            coroutineScope.launch { LoadAdsTask(null).run() }
            coroutineScope.launch { PlayerResourceBuilder().run() }
        }
    }

    /** The ad's show events as the first ad's events (one ad shown; a show timeout fails it). */
    private class FirstAdShowListener(private val events: AdEventListener3) : InterstitialAdListener {
        override fun onAdsShowed() = events.onAdsShowed(1)

        override fun onAdsDismiss() = events.onAdsDismiss()

        override fun onAdsShowFail(error: IKAdError) = events.onAdsShowFail(error)

        override fun onAdsShowTimeout() = events.onAdsShowFail(IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT))
    }

    /**
     * The splash's show: reads the first-ad config, then checks every tick whether the first ad
     * can be shown, until the config's timeout; [skipCheck] finishes at the first tick without
     * waiting for a load. [callback] hears the show, or why there is none.
     */
    fun showSplashScreenAd(activity: Activity, skipCheck: Boolean, callback: InterstitialAdListener): Job {
        val showRef = Ref.ObjectRef<Job?>()
        val job = coroutineScope.launch {
            val dtoRef = Ref.ObjectRef<IKSdkFirstAdDto?>()
            SplashDelayLoadCoroutine(dtoRef).run()
            val dto = dtoRef.element ?: SdkConfig.defaultFirstAd
            val errorRef = Ref.ObjectRef<((IKAdError) -> Unit)?>()
            errorRef.element = { error -> callback.onAdsShowFail(error) }
            val shown = AtomicBoolean(false)
            val active = MutableStateFlow(true)
            PollingCollector(
                dto.timeOut ?: SdkConfig.firstTimeout,
                TICK_MS,
                active,
                FirstOpenAppCheckCoroutine(
                    errorRef, showRef, activity, callback, Ref.BooleanRef(), Ref.BooleanRef(),
                    skipCheck, shown, dto, dto.timeOutWaitLoading ?: SdkConfig.firstTimeout,
                ),
                Ref.BooleanRef(),
                SplashOnFinishCoroutine(shown, activity, callback),
            ).run()
        }
        showRef.element = job
        return job
    }

    private const val TICK_MS = 250L
}
