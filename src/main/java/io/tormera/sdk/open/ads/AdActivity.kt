/*
 * Fullscreen activity that plays one rewarded or skippable ad. onCreate reads the ad communication
 * from the intent, stores it on a view model, builds a session controller and show behaviour,
 * prepares the video player, tracks network state and renders Compose content. Window focus
 * changes reach that content through focusFlow, so lost focus renders as paused. onDestroy reports
 * the outcome: a system force-close goes to a handler, and any other close goes to analytics and
 * the behaviour's result, after which the communication leaves the registry.
 */
package io.tormera.sdk.open.ads

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import app.ads4.AdSessionController
import app.ads4.AnalyticEventMeta
import app.ads4.CountdownTimer
import app.ads4.CutoutPadding
import app.ads4.EventFactory
import app.ads4.FullscreenAdViewModel
import app.ads4.LogConfig
import app.ads4.RewardedAdShow
import app.ads4.SdkHolder
import app.ads4.SdkRegistry
import app.ads4.SkippableAdShow
import app.ads4.VideoAdPlayer
import app.ads4.AdvertisingSession
import core.ThemedContent
import io.tormera.sdk.AdCategory
import io.tormera.sdk.IllegalStateAdActivityHandler
import io.tormera.sdk.ShowError
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.VASTAdPlayerSetupAction
import io.tormera.sdk.reset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Activity for displaying ads
 */
internal class AdActivity : ComponentActivity() {
    private val lifecycleHelper = CutoutPadding()
    /**
     * Has no replay, so emit with no collector drops the value; the Compose collector starts from
     * true until the first emission arrives.
     */
    private val focusFlow = MutableSharedFlow<Boolean>()
    /**
     * Scoped to the activity's viewModelStore, so a recreated activity gets the same view model,
     * including its player and communication.
     */
    private val viewModelLazy = ViewModelLazy(
        FullscreenAdViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    init {
        c_2.l(AdActivity::class.java)
    }

    private val guard = LogConfig()

    fun viewModel(): FullscreenAdViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        guard.debug("onCreate")
        super.onCreate(savedInstanceState)

        // An error closes the screen (ErrorObserver's ad-activity branch, which stays out).
        viewModel().errorLiveData.observe(this) { error ->
            viewModel().logger.debug("onError - ${error?.type}")
            finish()
        }

        // Retrieve the communication passed with the intent
        val communication =
            try {
                // On failure the communication stays unset, so onDestroy later sees
                // isCommunicationInitialized() as false and takes the force-closed branch.
                SdkRegistry.adFromIntent(intent)
            } catch (exception: IllegalStateException) {
                viewModel().errorLiveData.postValue(
                    ShowError(
                        type = ShowError.Type.FORCE_CLOSED_BY_SYSTEM
                    )
                )
                return
            }
        viewModel().logger.debug("initialize - id = ${communication.id}")
        viewModel().communication = communication

        // A null adId is stored as an empty string.
        viewModel().adId = communication.ad.adId.orEmpty()

        // Only the first two ad types can be shown in fullscreen
        val adType = viewModel().communication.ad.adType
        // Mapped by ordinal, so reordering the ad type enum changes this mapping; any ordinal
        // beyond 1 throws IllegalArgumentException out of onCreate.
        val category = when (adType.ordinal) {
            0 -> AdCategory.REWARDED
            1 -> AdCategory.INTERSTITIAL
            else -> throw IllegalArgumentException("Unsupported ad type: $adType")
        }

        val controller = with(viewModel().communication) {
            AdSessionController(
                listener,
                appStoreManager,
                networkMonitor,
                rewardsManager,
                configProvider,
                ad,
                Dispatchers.IO,
                Dispatchers.Main
            )
        }

        // The when is exhaustive, so its value is the chosen behaviour, passed on to also.
        when (category) {
            AdCategory.REWARDED -> {
                c_2.l(RewardedAdShow::class.java)
                RewardedAdShow(controller, LogConfig())
            }
            AdCategory.INTERSTITIAL -> {
                c_2.l(SkippableAdShow::class.java)
                SkippableAdShow(controller, LogConfig())
            }
        }.also { behaviour ->
            viewModel().fullscreenBehaviour = behaviour
            if (behaviour.isSkipAllowed()) {
                // Seconds become milliseconds, e.g. 5 gives 5000; when the countdown ends it calls
                // reset() on the view model. Without skip permission no timer is created here.
                val delay: Long = viewModel().fullscreenBehaviour.getSkipAfterSeconds() * 1000L
                viewModel().progressTimer = CountdownTimer(delay) { viewModel().reset() }
            }
        }

        // The ad's media (the picked ad's asset on disk) plays in the VAST player that the picker
        // gave the show (its session's settings), set up once for the view model; the surface's
        // creation prepares and starts it.
        if (viewModel().adPlayer == null) {
            // Requires the ad to be an AdvertisingSession whose settings are a VideoAdPlayer; any
            // other type throws ClassCastException.
            val player = (viewModel().communication.ad as AdvertisingSession).settings as VideoAdPlayer
            // The view model receives the player's state updates.
            player.playerState = viewModel()
            viewModel().adPlayer = player
            // Setup runs in the player's own scope, so onCreate continues without waiting for it.
            player.scope.launch { VASTAdPlayerSetupAction(player)() }
        }

        val networkMonitor = viewModel().communication.networkMonitor
        // The listener re-evaluates show state on every network change; the direct call below sets
        // the initial state without waiting for a change.
        viewModel().networkToken =
            networkMonitor.addListener { viewModel().updateState(networkMonitor.state.hasShow) }

        viewModel().updateState(networkMonitor.state.hasShow)

        // Adjust window settings and hide system UI elements
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        window?.let {
            with(WindowInsetsControllerCompat(it, it.decorView)) {
                hide(WindowInsetsCompat.Type.systemBars())
                // A swipe shows the bars only temporarily before they hide again.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        lifecycleHelper.applyCutoutMode(this)

        // Handle the back press action
        onBackPressedDispatcher.addCallback(this) { viewModel().onClaimLaterClick(this@AdActivity) }

        // Set up the UI using Jetpack Compose
        setContent {

            val lifecycleOwner = LocalLifecycleOwner.current
            // Starts at ON_CREATE until the observer reports. Keying on lifecycleOwner
            // re-registers the observer if the owner changes, and onDispose removes it.
            val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    lifecycleEvent.value = event
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            val iconBitmap = remember {
                // Read once at first composition; later changes to appInstallMeta do not replace
                // this value.
                mutableStateOf(viewModel().appInstallMeta.value.iconBitmap)
            }

            // Without window focus the content is treated as paused
            val event = if (focusFlow.collectAsState(initial = true).value) {
                lifecycleEvent.value
            } else {
                Lifecycle.Event.ON_PAUSE
            }
            val applyFlagSnapshot = remember { mutableStateOf(false) }

            val interactionStarted = remember { mutableStateOf(false) }

            ThemedContent(shouldFillMaxHeight = true) {
                AdScaffoldComposable(
                    this@AdActivity,
                    applyFlagSnapshot,
                    event,
                    iconBitmap,
                    interactionStarted
                )
            }
        }
    }

    /**
     * Ensures the ad state is properly cleaned up when the activity is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        guard.debug("onDestroy")
        val viewModel = viewModel()
        // Starts as the last posted error and may be replaced below before it reaches
        // handleShowResult.
        var error = viewModel.errorLiveData.value
        if (!viewModel.isCommunicationInitialized()) {
            // no communication => force close by system
            error = ShowError(
                type = ShowError.Type.FORCE_CLOSED_BY_SYSTEM
            )
        }
        // This branch reads nothing from the communication, which may never have been set; the
        // tracker-less case does nothing.
        if (error?.type == ShowError.Type.FORCE_CLOSED_BY_SYSTEM) {
            val tracker = TormeraAds.eventTracker
            if (tracker != null) IllegalStateAdActivityHandler(tracker, error).handle()
        } else {
            viewModel.communication.repository.analytics.run {
                // The original error is tracked as a show failure, then replaced by
                // ERROR_WHILE_SHOWING, so handleShowResult gets that type, whatever the original
                // was.
                if (error != null) {
                    track(EventFactory.showFailedEvent(error!!), viewModel.communication.ad, null)
                    error = ShowError(ShowError.Type.ERROR_WHILE_SHOWING)
                }
                // Only a close with no error and no skip reaches here. A skipped ad tracks nothing
                // and passes null on.
                if (!viewModel.skipped && error == null) {
                    val analyticsAllowed = SdkHolder.getConfig()?.isExternalAnalyticsEnabled
                    // Only an explicit false counts. A missing config or true tracks completion,
                    // and false turns the close into FORCE_CLOSED_BY_APPLICATION with a
                    // show_aborted event.
                    if (analyticsAllowed != null && analyticsAllowed == false) {
                        error = ShowError(ShowError.Type.FORCE_CLOSED_BY_APPLICATION)
                        track(
                            AnalyticEventMeta("show_aborted", hashMapOf<String, Any?>("reason" to error!!.type.nameKey)),
                            viewModel.communication.ad,
                            null
                        )
                    } else {
                        track(
                            EventFactory.showCompleteEvent(ShowError.Type.FORCE_CLOSED_BY_APPLICATION.nameKey),
                            viewModel.communication.ad,
                            null
                        )
                    }
                }
            }
            // Gets null, ERROR_WHILE_SHOWING or FORCE_CLOSED_BY_APPLICATION from the branches
            // above.
            viewModel.fullscreenBehaviour.handleShowResult(error)
            val communicationId = viewModel.communication.id
            SdkRegistry.instance.debug("removeCommunication - id = $communicationId")
            // Removal comes last, after the result has been reported with this communication.
            SdkRegistry.removeCommunication(communicationId)
        }
    }

    /**
     * Hides the system bars again when the activity is resumed
     */
    override fun onResume() {
        super.onResume()

        // Repeats onCreate's hiding, so the bars stay hidden each time the activity resumes.
        window?.let {
            with(WindowInsetsControllerCompat(it, it.decorView)) {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    /**
     * Hides the system bars again and publishes the focus change
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // emit is a suspend call, so it needs a coroutine; each focus change launches one on a new
        // Main scope not tied to the activity.
        CoroutineScope(Dispatchers.Main).launch {
            window?.let {
                with(WindowInsetsControllerCompat(it, it.decorView)) {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            focusFlow.emit(hasFocus)
        }
    }
}
