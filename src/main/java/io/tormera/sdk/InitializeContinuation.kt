/*
 * Builds the ad SDK's object graph in one pass and then publishes it. An AdShowController is
 * created first and its fields are filled one by one: storage, ad pickers, caches, monitors,
 * trackers, synchronizers, a reward manager and a banner controller. Many later steps read fields
 * assigned earlier on that same controller, so the order of assignments below is load-bearing. The
 * controller is stored in ReleasedState.sdk only once every field is set. After that, syncing
 * starts, the initialized event is tracked, the state becomes IDLE and the listener is notified on
 * the main thread.
 */
package io.tormera.sdk

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.bridge2.DelegatingAdapter
import com.bumptech.glide.d_2
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import app.ads4.AdEventTracker
import app.ads4.AdPicker
import app.ads4.AdRepository2
import app.ads4.AdShowController
import app.ads4.AdSyncManager
import app.ads4.AdSynchronizer
import app.ads4.AdjustAttribution2
import core.AnalyticsSynchronizer
import app.ads4.AnalyticsTracker
import app.ads4.AppSheetDisplayController
import app.ads4.AppStoreClient
import app.ads4.AppsFlyerProvider
import app.ads4.AppsFlyerReferrerProvider
import app.ads4.AssetLoader2
import app.ads4.AssetSyncer
import app.ads4.BannerAdController
import app.ads4.BreathMonitor
import app.ads4.CompositeTracker
import core.ConfigProvider
import app.ads4.DataSynchronizerGroup
import app.ads4.DatabaseRewardRepository
import app.ads4.FileStorage
import app.ads4.HttpClient2
import app.ads4.ImageLoader
import app.ads4.ImageSource
import app.ads4.InitializeEvents
import app.ads4.LogConfig
import app.ads4.ManifestSyncer
import core.ManifestUpdater
import app.ads4.PreferenceStore
import core.ReleasedState
import core.RequestInterceptor
import app.ads4.ResourceFileStore
import app.ads4.RewardCacheCleaner
import app.ads4.RewardManager
import core.SdkConfig
import core.TrackingSynchronizer
import app.ads4.TrackingUrlFilter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monitor.AppStateMonitor
import okhttp3.OkHttpClient
import storage.DirectoryStore
import tracking.track

internal suspend fun initializeContinuation(
    context: Context,
    repository: AdRepository2,
    callback: AdEventTracker,
    appContext: Context,
    apiKey: String,
    listener: InitCallback,
) {
    val networkMonitor = d_2.S(context)
    c_2.l(AdShowController::class.java)
    // The controller acts as a mutable holder, and later constructors read fields such as
    // fileSystem, cache, breathMonitor and adTrackers from it, so each field must be assigned
    // before the step that reads it.
    val controller = AdShowController(networkMonitor, repository, LogConfig())
    val breathInterval = SdkConfig.breathInterval
    val requestInterceptor = d_2.u(appContext)

    c_2.l(HttpClient2::class.java)
    val builder = OkHttpClient.Builder()
    val unit = TimeUnit.SECONDS
    // All four timeouts are 60 seconds, and callTimeout bounds the whole call, so one request
    // gives up after about a minute even if connect, read and write each stay within their own
    // limit.
    builder.connectTimeout(60L, unit)
    builder.callTimeout(60L, unit)
    builder.readTimeout(60L, unit)
    builder.writeTimeout(60L, unit)
    // An application interceptor added here runs for every request sent through this client.
    builder.addInterceptor(RequestInterceptor(networkMonitor))
    // This single client is shared by the image loader, asset loader, sync manager, attribution
    // providers and analytics tracker, so they all share one connection pool and one set of
    // timeouts.
    val manager = HttpClient2(networkMonitor, LogConfig(), builder.build())

    val appConfig = d_2.w(appContext)
    val converter = d_2.M(appContext)
    val timerApi = d_2.M(appContext)
    // the config provider is created once and shared between initializations
    val configProvider = SdkConfig.configProvider ?: ConfigProvider(timerApi.primary as PreferenceStore)
    SdkConfig.configProvider = configProvider
    controller.configProvider = configProvider

    c_2.l(FileStorage::class.java)
    val fileStorage = FileStorage(appContext, LogConfig())
    controller.fileSystem = fileStorage
    // The fullscreen and banner pickers each get their own DirectoryStore, but both stores sit
    // over the same storage root.
    val fullscreenStore = DirectoryStore(fileStorage.root, 4)
    c_2.l(AdPicker::class.java)
    controller.fullscreenAdPicker = AdPicker(
        TrackingLocation.FULLSCREEN,
        appConfig,
        fullscreenStore,
        repository,
        LogConfig(),
    )
    // This picker differs from the fullscreen one only in its location, its store instance and its
    // log tag, which resolves to "AdPickerBanner".
    controller.bannerAdPicker = AdPicker(
        TrackingLocation.BANNER,
        appConfig,
        DirectoryStore(controller.fileSystem.root, 4),
        repository,
        LogConfig("${AdPicker::class.simpleName!!}Banner"),
    )
    c_2.l(ImageSource::class.java)
    val imageCache = ImageSource(controller.fileSystem, LogConfig())
    controller.imageCache = imageCache
    c_2.l(ImageLoader::class.java)
    controller.imageLoader = ImageLoader(manager, imageCache, LogConfig())
    c_2.l(ResourceFileStore::class.java)
    controller.cache = ResourceFileStore(controller.fileSystem, LogConfig())
    c_2.l(AppSheetDisplayController::class.java)
    controller.appSheetDisplayController = AppSheetDisplayController(networkMonitor, configProvider, appContext, LogConfig())

    // This cast throws ClassCastException unless the repository passed in is a
    // DatabaseRewardRepository; the cleaner needs that repository's adStore() and reward.
    val repositoryImpl = repository as DatabaseRewardRepository
    c_2.l(RewardCacheCleaner::class.java)
    controller.adAssetCacheCleaner = RewardCacheCleaner(
        configProvider,
        controller.cache,
        controller.imageCache,
        repositoryImpl.adStore(),
        repositoryImpl.reward,
        controller.appSheetDisplayController,
        LogConfig(),
    )
    c_2.l(AppStateMonitor::class.java)
    val appStateMonitor = AppStateMonitor(LogConfig(), Dispatchers.Main, ProcessLifecycleOwner.get())
    controller.appStateMonitor = appStateMonitor
    val eventTracker = repositoryImpl.eventTracker()
    c_2.l(BreathMonitor::class.java)
    // This one BreathMonitor is later handed to the manifest, ad, tracking and analytics
    // synchronizers, so all of them share the same pacing, network and app-state inputs.
    controller.breathMonitor = BreathMonitor(breathInterval, networkMonitor, appStateMonitor, eventTracker, LogConfig())

    c_2.l(AdjustAttribution2::class.java)
    c_2.l(AppsFlyerReferrerProvider::class.java)
    c_2.l(TrackingUrlFilter::class.java)
    // All three providers receive the same interceptor, client, repository and IO dispatcher. The
    // array order becomes the list order that AppStoreClient and CompositeTracker see.
    val isRetrying = arrayOf<AppsFlyerProvider>(
        AdjustAttribution2(requestInterceptor, manager, repository, LogConfig(), Dispatchers.IO),
        AppsFlyerReferrerProvider(requestInterceptor, manager, repository, LogConfig(), Dispatchers.IO),
        TrackingUrlFilter(requestInterceptor, manager, repository, LogConfig(), Dispatchers.IO),
    )
    controller.adTrackers = listOf(*isRetrying)
    c_2.l(AppStoreClient::class.java)
    controller.appStore = AppStoreClient(
        LogConfig(),
        controller.adTrackers,
        controller.appStateMonitor,
    )

    c_2.l(AssetLoader2::class.java)
    val assetCheckerOrchestrator = AssetLoader2(manager, controller.cache, LogConfig())
    c_2.l(AssetSyncer::class.java)
    // manifestLoader is shared by ManifestUpdater and AdSynchronizer, so both fetch assets through
    // the same AssetLoader2 and image loader.
    val manifestLoader = AssetSyncer(
        assetCheckerOrchestrator,
        controller.imageLoader,
        LogConfig(),
        Dispatchers.IO,
    )
    c_2.l(AdSyncManager::class.java)
    val adSyncManager = AdSyncManager(apiKey, requestInterceptor, controller.repository, manager, LogConfig())
    c_2.l(ManifestUpdater::class.java)
    // appConfig fills three separate constructor slots here.
    val manifestUpdater = ManifestUpdater(
        appContext,
        adSyncManager,
        controller.repository,
        appConfig,
        appConfig,
        converter,
        appConfig,
        controller.adAssetCacheCleaner,
        controller.appSheetDisplayController,
        manifestLoader,
        LogConfig(),
        Dispatchers.IO,
    )
    c_2.l(ManifestSyncer::class.java)
    controller.manifestSynchronizer = ManifestSyncer(
        manifestUpdater,
        controller.breathMonitor,
        LogConfig(),
        Dispatchers.IO,
    )

    // This casts controller.repository to DatabaseRewardRepository again and throws
    // ClassCastException if it is any other type.
    val sdkRepository = controller.repository as DatabaseRewardRepository
    val d2 = sdkRepository.adStore()
    c_2.l(AdSynchronizer::class.java)
    val appsFlyerProvider = AdSynchronizer(
        controller.breathMonitor,
        d2,
        manifestLoader,
        LogConfig(),
        Dispatchers.IO,
    )
    val secondToLastList = sdkRepository.trackingStore()
    c_2.l(CompositeTracker::class.java)
    val lastItem = CompositeTracker(
        controller.adTrackers,
        LogConfig(),
        Dispatchers.IO,
    )
    c_2.l(TrackingSynchronizer::class.java)
    // The group holds three synchronizers in this order: manifest, tracking, ad. The analytics
    // synchronizer is assigned separately further down and is not part of this group.
    controller.synchronizer = DataSynchronizerGroup(
        listOf(
            controller.manifestSynchronizer,
            TrackingSynchronizer(
                controller.breathMonitor,
                secondToLastList,
                lastItem,
                LogConfig(),
                Dispatchers.IO,
            ),
            appsFlyerProvider,
        ),
    )

    c_2.l(RewardManager::class.java)
    val rewardsManager = RewardManager(
        controller.networkMonitor,
        sdkRepository.reward,
        controller.adAssetCacheCleaner,
        controller.appSheetDisplayController,
        LogConfig(),
        Dispatchers.IO,
    )
    controller.rewardsManager = rewardsManager
    // These collaborators must already be set, because appStore and appSheetDisplayController are
    // read from the controller at this point.
    controller.controller = DelegatingAdapter(
        controller.networkMonitor,
        rewardsManager,
        controller.repository,
        configProvider,
        controller.imageLoader,
        controller.appStore,
        controller.appSheetDisplayController,
    )

    val analyticsEventTracker = sdkRepository.eventTracker()
    c_2.l(AnalyticsTracker::class.java)
    // The secondary store is cast to PreferenceStore, and the cast throws if it is not one.
    val analyticsTracker = AnalyticsTracker(
        apiKey,
        manager,
        controller.repository,
        converter.secondary as PreferenceStore,
        LogConfig(),
        Dispatchers.IO,
    )
    c_2.l(AnalyticsSynchronizer::class.java)
    controller.analyticsSynchronizer = AnalyticsSynchronizer(
        controller.breathMonitor,
        analyticsEventTracker,
        analyticsTracker,
        LogConfig(),
        Dispatchers.IO,
    )
    c_2.l(BannerAdController::class.java)
    // The banner controller is built last because it reads appStore, rewardsManager, imageLoader
    // and bannerAdPicker, which are all assigned above. It runs on Dispatchers.Main.
    controller.bannerAdRoller = BannerAdController(
        controller.appStateMonitor,
        appConfig,
        controller.repository,
        controller.appStore,
        configProvider,
        controller.networkMonitor,
        controller.rewardsManager,
        controller.imageLoader,
        controller.bannerAdPicker,
        LogConfig(),
        Dispatchers.Main,
    )
    // Publishing only after the graph is complete means anything that reads ReleasedState.sdk sees
    // a fully wired controller.
    ReleasedState.sdk = controller
    ReleasedState.sdk?.syncAll()

    callback.track(InitializeEvents.initialized)
    ReleasedState.state = AdState.IDLE
    // onInitialized runs in a new main-thread coroutine, so this function can return before the
    // listener is called; by then the state is already IDLE.
    CoroutineScope(Dispatchers.Main).launch {
        initializedNotifier(listener, networkMonitor)
    }
}
