/*
 * Drives a rolling banner: loadAd picks an ad, builds its store controller and presenter, fills
 * the view and reports an impression, while resume and pause start and stop a loop coroutine and
 * add up visible time. The app-state and network listeners registered at construction call back
 * into this controller. isRunning gates resume and pause so each acts only once per state change.
 * show works on the presenter left by the last loadAd, so a click before any load only gets the
 * offline UI update.
 */
package app.ads4

import kotlinx.coroutines.launch
import android.app.Activity
import android.view.View
import io.tormera.sdk.AdType
import io.tormera.sdk.BannerAdRollerAppStateListener
import io.tormera.sdk.BannerAdRollerNetworkListener
import io.tormera.sdk.loop
import adcore.AdViewActionListener
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.TormeraAdView
import io.tormera.sdk.ShowError
import io.tormera.sdk.StorageKey
import io.tormera.sdk.internal.monitor.AppStateMonitor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Controller for the banner ad view: shows the picked ad and tracks how long it stays visible.
 */
internal class BannerAdController(
    bannerTracker: AppStateMonitor,
    private val config: PreferenceStore,
    internal val repository: AdRepository2,
    private val timeouts: ValueAdapter,
    private val monitor: NetworkMonitor2,
    private val rewardManager: RewardManager,
    private val assetLoader: AssetLoader,
    private val adPicker: AdPicker,
    override val logger: Logger2,
    mainDispatcher: CoroutineDispatcher,
) : AppCoroutineDispatchers, Coroutines, AdViewActionListener {

    override val mainDispatcher: CoroutineDispatcher = mainDispatcher

    var listener: ShowListener? = null

    /**
     * Set from outside; every method here skips its view work or returns early while it is null,
     * and destroy clears it.
     */
    var adView: TormeraAdView? = null
    /**
     * Replaced by each loadAd that picks an ad and null until then, which makes show skip the
     * click handling.
     */
    private var adPresenter: ViewModelBinder? = null

    var isVisible = false
    /**
     * Non-null only while the loop runs; pause cancels and clears it so the next resume starts a
     * fresh one.
     */
    private var impressionJob: Job? = null
    /**
     * Start of the current visible stretch in epoch milliseconds, set by resume and read by pause.
     */
    var lastShownTime = 0L
    /**
     * Sum of all visible stretches: resumed at 10_000 and paused at 25_000 adds 15_000.
     */
    var accumulatedTime = 0L

    /** Set by the app-state listener: false while the app is in the background. */
    var isForeground = true

    /** Set when the app went to the background while the roller ran, so coming back resumes it. */
    var isPausedInBackground = false

    /** The banner is up: its view was shown and not hidden since. */
    val isEnabled: Boolean
        get() = adView?.visibility == View.VISIBLE

    /** Lets the roller's next load run without waiting for the interval. */
    var skipNextDelay = false

    /**
     * Both listeners get this controller; the casts turn them into plain callbacks taking one
     * nullable argument.
     */
    init {
        bannerTracker.addListener(BannerAdRollerAppStateListener(this) as (Any?) -> Unit)
        monitor.addListener(BannerAdRollerNetworkListener(this) as (Any?) -> Unit)
    }

    val isRunning = AtomicBoolean(false)
    private var canShow = true
    private var canHide = true
    /**
     * Config gives seconds, or 20 when the state or field is missing, so 20 becomes 20_000 ms; it
     * is read once at construction.
     */
    val intervalMillis: Long =
        1000L * (timeouts.getCurrentState()?.bannerAdRollerTimeoutSeconds ?: 20)

    private var canRefresh = true

    /**
     * Works on the controller passed in, not on this. With no pick it reports NO_AD_AVAILABLE and
     * leaves the view and presenter as they were.
     */
    suspend fun loadAd(controller: BannerAdController) {
        val picked = controller.adPicker.pick() ?: run {
            controller.listener?.onShowFailed(ShowError(ShowError.Type.NO_AD_AVAILABLE))
            return
        }
        val ad = picked.advertising

        // Preload icon before building configuration
        val icon = ad.targetApp.iconUrl?.let { icon ->
            controller.assetLoader.instantLoad(icon)
        }
        val state = ad.targetApp

        // A fresh id per load ties the analytics impression to the listener's onShowImpression
        // call.
        val impressionId = UUID.randomUUID().toString()
        val adMeta = AdDescriptor(AdType.BANNER, impressionId, ad)
        val manager = AdServices(LogConfig(), adMeta)

        val bannerControl =
            BannerController(
                bannerStorage = controller.config,
                appStoreManager = manager,
                networkMonitor = controller.monitor,
                rewardsManager = controller.rewardManager,
                configProvider = controller.timeouts,
                adSource = adMeta,
                ioDispatcher = Dispatchers.IO,
                mainDispatcher = Dispatchers.Main,
            )

        val presenter =
            ViewModelBinder(
                controller = bannerControl,
                logger = LogConfig(),
            )
        controller.adPresenter = presenter

        // Clicked ids come from banner storage. The checked state is true only when this ad was
        // clicked before and the network reports no show, e.g. id in the list and hasShow false
        // gives true.
        val clickedAdIds = (presenter.sessionState.read(
            StorageKey.BANNER_STORAGE_KEY) as BannerClickUsage?)?.clickedOfflineBannerIds
        val isAdWithClickedStateAndOffline =
            clickedAdIds?.contains(ad.id) == true && !controller.monitor.state.hasShow

        val ctx =
            AdViewContext(
                appName = state.storeName,
                localImage = icon,
                isBannerCheckedState = isAdWithClickedStateAndOffline,
                clickListener = controller,
            )

        // repository must be a CompositeTracker, or the cast on the next line throws after the
        // view was already updated.
        controller.adView?.updateContent(ctx)
        (controller.repository as CompositeTracker).analytics.track(ShowEvents.showImpression, adMeta, null)
        controller.listener?.onShowImpression(impressionId)
    }

    fun resume() {
        adView ?: return
        // getAndSet makes a second resume without a pause a no-op.
        if (isRunning.getAndSet(true)) {
            return
        }

        // A job starts only when none exists or the last one was cancelled, and the timestamp is
        // taken just before it.
        if (impressionJob == null || impressionJob!!.isCancelled) {
            ShowEvents.trackShowAttempt(
                (repository as CompositeTracker).analytics,
                AdType.BANNER,
                AnalyticEventMeta("show_succeeded"),
            )
            lastShownTime = System.currentTimeMillis()
            impressionJob = CoroutineScope(mainDispatcher).launch { loop() }
        }
    }

    fun pause() {
        adView ?: return
        // Pausing when not running returns before tracking, so no stretch is counted twice.
        if (!isRunning.getAndSet(false)) {
            return
        }

        ShowEvents.trackShowAttempt((repository as CompositeTracker).analytics, AdType.BANNER, EventFactory.showCompleteEvent(null))

        // accumulate spent time
        accumulatedTime += System.currentTimeMillis() - lastShownTime
        impressionJob?.cancel(null)
        impressionJob = null
    }

    /**
     * Does nothing without an activity. When offline, the view first switches to its install-click
     * look; then the presenter records the click, opens the store from this activity if it says so
     * (marking storeOpened), and updates its click state.
     */
    fun show(activity: Activity?, clickSource: CtaStyle?) {
        if (activity == null) return

        if (!monitor.state.hasShow) {
            adView?.onInstallClickUpdateUI(true)
        }

        adPresenter?.let {
            it.shouldOpenStore()
            clickSource.toString()
            it.onClick(clickSource)
            if (it.shouldOpenStore()) {
                it.storeOpened = true
                it.openStore(activity)
            }
            it.updateClickState(it.shouldOpenStore())
        }
    }

    /** The banner's view is gone (TormeraAdView.destroy hid it first): the roller lets go of it. */
    fun destroy() {
        adView = null
        listener = null
    }
}
