package io.tormera.sdk

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import adcore.AdTrackerGroup
import app.ads4.AdShowController
import app.ads4.Advertising
import app.ads4.AdLoader3
import app.ads4.AdPicker
import app.ads4.AdEventTracker
import app.ads4.BannerAdController
import app.ads4.ShowListener
import app.ads4.AdSyncManager
import app.ads4.AdjustAttribution2
import app.ads4.AdvertisingStorage
import app.ads4.AnalyticsTracker
import app.ads4.AppsFlyerReferrerProvider
import app.ads4.AssetSyncer
import app.ads4.BreathMonitor
import app.ads4.AssetLoader
import app.ads4.AssetLoader2
import app.ads4.AsyncFetcher
import app.ads4.AppSheetDisplayController
import app.ads4.ClaimRewardUseCase
import app.ads4.CompositeTracker
import app.ads4.ConfigHolder
import app.ads4.DatabaseRewardRepository
import app.ads4.FileStorage
import app.ads4.HttpClient2
import app.ads4.ImageLoader
import app.ads4.LogConfig
import app.ads4.ManifestConfig
import app.ads4.ManifestLoader
import app.ads4.Meta
import app.ads4.MetaCache
import app.ads4.MetaDTO
import app.ads4.ManifestSyncer
import app.ads4.Logger2
import app.ads4.NetworkMonitor2
import app.ads4.PayloadEnricher
import app.ads4.PreferenceStore
import app.ads4.Repository
import app.ads4.ResourceFileStore
import app.ads4.RewardCacheCleaner
import app.ads4.RewardManager
import app.ads4.RewardStorage
import app.ads4.ReleasedState
import app.ads4.SdkRegistry
import app.ads4.ShowListener2
import app.ads4.TrackingUrlFilter
import app.ads4.ValueAdapter
import app.ads4.logg
import app.tasks.HttpRequest
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import core.ManifestService
import core.ManifestSynchronizer
import core.RequestInterceptor
import core.SdkConfig
import io.tormera.sdk.internal.monitor.AppStateMonitor
import io.tormera.sdk.internal.storage.room.TormeraDatabase
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Tormera's entry point. [initialize] starts the SDK with the app's API key: it syncs the
 * manifest from the ad server and then tells the listener, on the main thread, that the SDK is
 * ready (or why it is not). [showInterstitial] shows the full-screen picker's ad, its asset on disk, in
 * the ad activity.
 * [state] is the SDK's lifecycle; it is INITIALIZING while a start runs.
 */
class TormeraAds private constructor() {
    companion object {
        internal val logger = LogConfig()
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /** The SDK's state, held in the controller graph's [ReleasedState]. */
        var state: AdState
            get() = ReleasedState.adState
            internal set(value) { ReleasedState.adState = value }

        /** The API key of the last start that succeeded, null before one. */
        @Volatile
        var apiKey: String? = null
            private set

        @Volatile
        internal var manifestSynchronizer: ManifestSynchronizer? = null
            private set

        /** The analytics events' tracker (saved into Tormera's Room store), built by the first start. */
        @Volatile
        internal var eventTracker: AdEventTracker? = null
            private set

        /** The tracker config of the last manifest synced (batch size and wait of the events' posts). */
        private val trackerConfig = ConfigHolder(1)

        /** The meta of the last manifest synced (the banner roller's interval). */
        private val metaConfig = ConfigHolder(0)

        /**
         * The banner's roller, built by the first start that succeeds: it picks the banner's ad among
         * the stored ads, fills the banner's view with it and picks again at the manifest's interval.
         */
        @Volatile
        internal var bannerAdRoller: BannerAdController? = null
            private set

        /**
         * Posts the stored events to the ad server and deletes them once sent, on each new event and
         * network or app state change; built by the first start that succeeds.
         */
        @Volatile
        internal var analyticsSynchronizer: AdSyncManager? = null
            private set

        /**
         * The ad events (an ad's tracking URLs) kept in Tormera's Room store, built by the first start
         * that succeeds; each saved event is sent by [adEventsSynchronizer] through the ad trackers.
         */
        @Volatile
        internal var adEventStorage: AdvertisingStorage? = null
            private set

        /** The store hub (ad, ad event, reward and analytics stores), built by the first start that succeeds. */
        @Volatile
        internal var repository: CompositeTracker? = null
            private set

        /** Sends the stored ad events on each new event and network or app state change, then deletes them. */
        @Volatile
        private var adEventsSynchronizer: AssetSyncer? = null

        @Volatile
        private var tormeraDatabase: TormeraDatabase? = null

        /** The rewards kept in Tormera's Room store, opened by the first start. */
        @Volatile
        internal var rewardStorage: RewardStorage? = null
            private set

        /**
         * The rewards manager (the rewards of [rewardStorage], the app sheets of the unclaimed ones
         * preloaded, their cache cleaned), built by the first start.
         */
        @Volatile
        internal var rewardManager: RewardManager? = null
            private set

        /** The app sheets (the store pages of the ads' and rewards' apps), built by the first start. */
        @Volatile
        internal var appSheetDisplayController: AppSheetDisplayController? = null
            private set

        /** Picks the full-screen ad to show among the stored ads whose asset is on disk: the show controller's. */
        internal val fullscreenAdPicker: AdPicker?
            get() = ReleasedState.showController?.fullscreenVideoAdPicker

        /** The reward claim of the started SDK (its claim screen's opener). */
        @Volatile
        internal var claimRewardUseCase: ClaimRewardUseCase? = null
            private set

        val isInitialized: Boolean
            get() = manifestSynchronizer != null

        /**
         * Starts the SDK with [apiKey] unless a start is running; a started SDK is started again
         * (its manifest synced again). A blank key fails with INVALID_API_KEY.
         */
        fun initialize(context: Context, apiKey: String, listener: InitCallback) {
            synchronized(this) {
                if (state == AdState.INITIALIZING) return
                // A start during a show or a claim keeps their state; their end sets IDLE.
                if (state == AdState.IDLE) state = AdState.INITIALIZING
            }
            val appContext = context.applicationContext
            scope.launch {
                try {
                    val networkMonitor = NetworkMonitor2(LogConfig(), Dispatchers.IO).apply {
                        connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)!!
                        networkRequest = NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build()
                    }
                    val database = tormeraDatabase
                        ?: Room.databaseBuilder(appContext, TormeraDatabase::class.java, "tormera_db").build()
                            .also { tormeraDatabase = it }
                    val preferences = PreferenceStore(appContext.getSharedPreferences("tormera", Context.MODE_PRIVATE), Logger2())
                    val tracker = eventTracker ?: AdEventTracker(
                        SystemClock.elapsedRealtime(),
                        appContext,
                        database.eventDao(),
                        HttpRequest(URL(SdkConfig.serverUrl), emptyMap()),
                        ValueAdapter(7),
                        PayloadEnricher(networkMonitor, ConfigHolder(0)),
                        preferences,
                        LogConfig(),
                        Dispatchers.IO,
                    ).also { eventTracker = it }
                    tracker.trackInitializeAttempt()
                    if (apiKey.isBlank()) throw InitError(InitError.Type.INVALID_API_KEY)
                    val client = OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .callTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .build()
                    val httpClient = HttpClient2(networkMonitor, LogConfig(), client)
                    val advertising = DatabaseRewardRepository(database.adDao(), LogConfig(), Dispatchers.IO)
                    val rewards = rewardStorage ?: RewardStorage(database.campaignDao(), LogConfig(), Dispatchers.IO)
                        .also { rewardStorage = it }
                    // The store hub: the ad, ad event, reward and analytics stores; the manifest
                    // request counts the impressions its ad event store holds.
                    val storeHub = repository ?: CompositeTracker(LogConfig()).apply {
                        this.advertising = advertising
                        event = AdvertisingStorage(
                            appContext, database.sessionDao(), tracker.config, tracker.networkMonitor, LogConfig(), Dispatchers.IO,
                        )
                        reward = rewards
                        analytics = tracker
                    }.also { repository = it }
                    val manifestService = ManifestService(ManifestLoader(apiKey, tracker.config, storeHub, httpClient, LogConfig()))
                    val synchronizer = ManifestSynchronizer(manifestService, LogConfig(), Dispatchers.IO)
                    val previous = (preferences.read(StorageKey.MANIFEST_STORAGE_KEY) as ManifestConfig?)?.manifest
                    val manifest = synchronizer.sync(appContext)
                    trackerConfig.value.set(manifest.config?.tracker)
                    metaConfig.value.set(manifest.meta)
                    // The store hub of the ad pickers, the manifest syncer and the events' sender.
                    val hub = object : Repository {
                        override fun getAdvertising() = advertising
                        override fun tracker() = tracker
                        override fun dispatchAll() = advertising.dispatch()
                        override fun release() = Unit
                    }
                    val fileStorage = FileStorage(appContext, LogConfig())
                    val imageLoader = ImageLoader(fileStorage, LogConfig())
                    val assetLoader = AssetLoader(
                        httpClient,
                        imageLoader,
                        LogConfig(),
                    )
                    // The manifest's ads with their assets downloaded into the app's files, kept for
                    // the pickers; a manifest none of whose assets loads leaves the start done.
                    val assetStore = ResourceFileStore(fileStorage, Logger2())
                    // The app sheets' switches: the manifest's offline_appsheet_enabled preloads them
                    // (isEnabled); no key blocks them (isAllowed).
                    val appSheetConfig = ValueAdapter(object : MetaCache {
                        override fun get() = (metaConfig.get() as MetaDTO?)?.let { Meta(it.offlineAppSheetEnabled == true, true) }
                    })
                    val appSheets = appSheetDisplayController
                        ?: AppSheetDisplayController(networkMonitor, appSheetConfig, appContext, LogConfig())
                            .also { appSheetDisplayController = it }
                    val cacheCleaner = RewardCacheCleaner(appSheetConfig, assetStore, imageLoader, advertising, rewards, appSheets, LogConfig())
                    val rewardsManager = rewardManager
                        ?: RewardManager(networkMonitor, rewards, cacheCleaner, appSheets, LogConfig(), Dispatchers.IO)
                            .also { rewardManager = it }
                    val manifestSyncer = ManifestSyncer(
                        appContext,
                        manifestService,
                        hub,
                        preferences,
                        preferences,
                        synchronizer,
                        preferences,
                        cacheCleaner,
                        appSheets,
                        AdLoader3(AssetLoader2(httpClient, assetStore, Logger2()), assetLoader, LogConfig(), Dispatchers.IO),
                        LogConfig(),
                        Dispatchers.IO,
                    )
                    try {
                        manifestSyncer.saveManifest(previous, manifest, InitTrigger.SYNCHRONOUS_INITIALISATION)
                    } catch (error: Exception) {
                        "Manifest's ads not synced: ${error.message}" logg logger
                    }
                    // The stored rewards are loaded, the unclaimed ones' app sheets preloaded.
                    rewardsManager.refreshRewards()
                    claimRewardUseCase = ClaimRewardUseCase(networkMonitor, rewardsManager, appSheets, synchronizer, assetLoader, tracker, Logger2())
                    if (analyticsSynchronizer == null) {
                        val appStateMonitor = AppStateMonitor(LogConfig(), Dispatchers.Main, ProcessLifecycleOwner.get())
                        val breathMonitor = BreathMonitor(SystemClock.elapsedRealtime(), networkMonitor, appStateMonitor, tracker, LogConfig())
                        val adEvents = storeHub.event
                        bannerAdRoller = BannerAdController(
                            appStateMonitor,
                            preferences,
                            storeHub,
                            ValueAdapter(metaConfig),
                            networkMonitor,
                            rewardsManager,
                            assetLoader,
                            AdPicker(StoragePickerType.BANNER, preferences, fileStorage, hub, LogConfig()),
                            Logger2(),
                            Dispatchers.Main,
                        )
                        analyticsSynchronizer = AdSyncManager(
                            breathMonitor,
                            tracker,
                            AnalyticsTracker(apiKey, httpClient, storeHub, trackerConfig, LogConfig(), Dispatchers.IO),
                            LogConfig(),
                            Dispatchers.IO,
                        ).also { it.dismiss() }
                        val deviceIds = RequestInterceptor(appContext)
                        val adTrackers = AdTrackerGroup(
                            listOf(
                                AdjustAttribution2(deviceIds, httpClient, storeHub, LogConfig(), Dispatchers.IO),
                                AppsFlyerReferrerProvider(deviceIds, httpClient, storeHub, Logger2(), Dispatchers.IO),
                                TrackingUrlFilter(deviceIds, httpClient, storeHub, LogConfig(), Dispatchers.IO),
                            ),
                            LogConfig(),
                            Dispatchers.IO,
                        )
                        adEventsSynchronizer = AssetSyncer(breathMonitor, adEvents, adTrackers, LogConfig(), Dispatchers.IO)
                            .also { it.dismiss() }
                        adEventStorage = adEvents
                        // The manifest, its ads and their assets are synced again when the network
                        // comes back or the app comes to the foreground.
                        AsyncFetcher(manifestSyncer, breathMonitor, LogConfig(), Dispatchers.IO).dismiss()
                    }
                    // The controller graph's show: the full-screen ad and the banner view over what the start built.
                    ReleasedState.showController = AdShowController(networkMonitor, repository!!, LogConfig()).apply {
                        bannerAdRoller = this@Companion.bannerAdRoller!!
                        configProvider = tracker.config
                        this.rewardsManager = rewardsManager
                        appSheetDisplayController = appSheets
                        this.imageLoader = assetLoader
                        fullscreenVideoAdPicker = AdPicker(StoragePickerType.FULLSCREEN, preferences, fileStorage, hub, LogConfig())
                        adResolver = cacheCleaner
                    }
                    this@Companion.apiKey = apiKey
                    // The state is IDLE before the listener is told.
                    synchronized(this@Companion) { if (state == AdState.INITIALIZING) state = AdState.IDLE }
                    // Counts as started once all that the start builds is kept.
                    manifestSynchronizer = synchronizer
                    withContext(Dispatchers.Main) { initializedNotifier(listener, networkMonitor) }
                } catch (error: Exception) {
                    "Initialization failed: ${error.message}" logg logger
                    synchronized(this@Companion) { if (state == AdState.INITIALIZING) state = AdState.IDLE }
                    val tracker = eventTracker
                    if (tracker != null) OnInitFailed(tracker, listener)(error)
                    else withContext(Dispatchers.Main) { InitErrorHandler(error, listener).handle() }
                }
            }
        }

        /**
         * The banner's view over [activity], its events going to [listener]: one view, kept by the
         * roller, rebound to each new listener. Fails with NOT_INITIALIZED before a start succeeded.
         */
        internal fun getBannerView(activity: Activity, listener: ShowListener): TormeraAdView =
            (ReleasedState.showController ?: throw ShowError(ShowError.Type.NOT_INITIALIZED)).getBannerView(activity, listener)

        /**
         * Shows the ad that [fullscreenAdPicker] picks (the stored video ad whose asset is on disk)
         * over [activity] in the ad activity through the controller graph's show
         * (AdShowController.showFullscreenVideo: the impression is tracked and told, then the
         * activity opens with its communication kept in SdkRegistry); [listener] hears its
         * completion when the user closes it, or why it could not show (NO_AD_AVAILABLE when
         * nothing is picked).
         */
        fun showInterstitial(activity: Activity, listener: ShowListener2) {
            val synchronizer = manifestSynchronizer
            val error = synchronized(this) {
                when {
                    synchronizer == null || state == AdState.INITIALIZING -> ShowError.Type.NOT_INITIALIZED
                    state != AdState.IDLE -> ShowError.Type.ALREADY_SHOWING
                    activity.isFinishing || activity.isDestroyed -> ShowError.Type.ERROR_WHILE_SHOWING
                    else -> null
                }.also { if (it == null) state = AdState.SHOWING_AD }
            }
            if (error != null) {
                showFailed(listener, ShowError(error))
                return
            }
            scope.launch(Dispatchers.Main) {
                state = AdState.SHOWING_AD
                eventTracker!!.trackShowAttempt(AdType.INTERSTITIAL)
                try {
                    showContinuation(activity, AdType.INTERSTITIAL, listener)
                } catch (error: ShowError) {
                    state = AdState.IDLE
                    showFailed(listener, error)
                }
            }
        }

        /** Tells [listener] why the show failed, the failure saved as an event once the SDK has a tracker. */
        private fun showFailed(listener: ShowListener2, error: ShowError) {
            val tracker = eventTracker
            if (tracker != null) OnShowFailed(tracker, listener)(error) else listener.onShowFailed(error)
        }

        /**
         * Opens the claim screen of the unclaimed rewards over [activity]. [listener] hears the
         * screen shown, the rewards claimed and the screen closed, or why it could not open.
         */
        fun claimRewards(activity: Activity, listener: TormeraRewardListener) {
            val useCase = claimRewardUseCase
            scope.launch {
                try {
                    if (useCase == null || state == AdState.INITIALIZING) {
                        throw ClaimRewardError(ClaimRewardError.Type.NOT_INITIALIZED)
                    }
                    synchronized(this@Companion) {
                        if (state != AdState.IDLE) throw ClaimRewardError(ClaimRewardError.Type.AD_SHOWING)
                        state = AdState.SHOWING_CLAIM_REWARD
                    }
                    try {
                        // The state goes back to IDLE once the claim screen is done.
                        useCase.claimReward(activity, listener, ResetStateLambda)
                    } catch (error: Exception) {
                        ResetStateLambda()
                        throw error
                    }
                } catch (error: Exception) {
                    OnClaimRewardFailed(eventTracker, listener)(error)
                }
            }
        }
    }
}
