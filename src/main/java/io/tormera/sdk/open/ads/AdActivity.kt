package io.tormera.sdk.open.ads

import android.os.Bundle
import android.view.WindowManager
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
import com.bumptech.glide.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import core.AdCommunicationRegistry
import app.ads4.AnalyticEventMeta
import core.BaseActivity
import app.ads4.BaseAdController
import app.ads4.CountdownTimer
import app.ads4.CutoutPadding
import app.ads4.EventFactory
import app.ads4.FullscreenAdViewModel
import app.ads4.LogConfig
import app.ads4.RewardedAdShow
import core.SdkComponent
import app.ads4.SkippableAdShow
import core.ThemedContent
import core.VideoPlayer
import io.tormera.sdk.AdCategory
import io.tormera.sdk.AdViewModelInitialized
import io.tormera.sdk.ConnectivityListener
import io.tormera.sdk.DisplayMode
import io.tormera.sdk.HandleFinishSuspend
import io.tormera.sdk.PlaybackTasks
import io.tormera.sdk.ReportForcedClose
import io.tormera.sdk.ShowError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.ads.observer.ErrorObserver

/**
 * Activity for displaying ads
 */
internal class AdActivity : BaseActivity() {
    private val lifecycleHelper = CutoutPadding()
    /**
     * No replay, so a focus value emitted before the Compose collector subscribes is dropped and
     * the initial true stays in effect.
     */
    private val focusFlow = MutableSharedFlow<Boolean>()
    private val viewModelLazy = ViewModelLazy(
        FullscreenAdViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    init {
        c_2.l(AdActivity::class.java)
    }

    private val guard = LogConfig()

    /**
     * The view model is created on first call and then reused for the activity's lifetime.
     */
    fun viewModel(): FullscreenAdViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        guard()
        super.onCreate(savedInstanceState)

        viewModel().errorLiveData.observe(this, ErrorObserver(this))

        // Retrieve the communication passed with the intent
        val communication =
            try {
                // If this throws, the communication stays unset, and onDestroy then reports a
                // close forced by the system.
                d_2.h(intent)
            } catch (exception: IllegalStateException) {
                viewModel().errorLiveData.postValue(
                    ShowError(
                        type = ShowError.Type.FORCE_CLOSED_BY_SYSTEM
                    )
                )
                return
            }
        viewModel().logger("initialize - id = ${communication.communicationId}")
        viewModel().communication = communication

        viewModel().adId = communication.ad.adId

        viewModel().adPlayer = communication.ad.adPlayer

        // A missing config counts as enabled.
        viewModel().isEnabledByConfig = communication.configProvider.get()?.isEnabled() ?: true

        // Only the first two ad types can be shown in fullscreen
        val adType = viewModel().communication.ad.type
        // The mapping goes by enum position, so reordering the ad types changes it. Any position
        // past 1 aborts onCreate.
        val category = when (adType.ordinal) {
            0 -> AdCategory.REWARDED
            1 -> AdCategory.INTERSTITIAL
            else -> throw IllegalArgumentException("Unsupported ad type: $adType")
        }

        val controller = with(viewModel().communication) {
            BaseAdController(
                adRepository,
                eventRepository,
                networkMonitor,
                assetStore,
                configProvider,
                ad,
                Dispatchers.IO,
                Dispatchers.Main
            )
        }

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
            if (behaviour.isEnabled()) {
                // The delay comes in seconds and the timer takes milliseconds, e.g. 5 gives 5000.
                val delay: Long = viewModel().fullscreenBehaviour.getDelay() * 1000L
                viewModel().progressTimer = CountdownTimer(delay, AdViewModelInitialized(viewModel()))
            }
        }

        viewModel().networkToken =
            viewModel().communication.networkMonitor.register(ConnectivityListener(viewModel()))

        // Pushes the current state once, so the view model is not waiting for the first change
        // event.
        viewModel().onConnectionChanged(viewModel().communication.networkMonitor.currentState().isConnected)

        (viewModel().adPlayer as VideoPlayer).also { player ->
            player.listener = viewModel()
            // The listener is set before playback is launched, so callbacks from the start of
            // playback reach the view model.
            player.scope.launch(block = PlaybackTasks.Start(player))
        }

        // Adjust window settings and hide system UI elements
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // System bars can reappear, so they are hidden again in onResume and on every focus
        // change.
        window?.let {
            with(WindowInsetsControllerCompat(it, it.decorView)) {
                hide(WindowInsetsCompat.Type.systemBars())
                b()
            }
        }

        lifecycleHelper.applyCutoutMode(this)

        // Handle the back press action
        onBackPressedDispatcher.addCallback(this) { viewModel().onClaimLaterClick() }

        // Set up the UI using Jetpack Compose
        setContent {

            val lifecycleOwner = LocalLifecycleOwner.current
            val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
            // Mirrors lifecycle events into Compose state. The observer is removed when the
            // composition leaves.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    lifecycleEvent.value = event
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            // Captured once; later changes to the install meta icon do not update this state.
            val iconBitmap = remember {
                mutableStateOf(viewModel().getAppInstallMeta().value.iconBitmap)
            }

            if (viewModel().enterFullscreenPending.value) {
                viewModel().run {
                    logger()
                    // Cleared at once, so this block runs a single time per pending request across
                    // recompositions.
                    enterFullscreenPending.value = false
                    displayMode = DisplayMode.FULLSCREEN
                    onConnectionChanged(communication.networkMonitor.currentState().isConnected)
                    // The delayTimer null check keeps a second delay timer from starting.
                    if (communication.configProvider.isDelayEnabled() && delayTimer == null) {
                        // Without config the delay defaults to 3 seconds, i.e. 3000 ms.
                        val delaySeconds = communication.configProvider.get()?.delaySeconds() ?: 3
                        CountdownTimer(delaySeconds * 1000L, HandleFinishSuspend(this))
                            .also { delayTimer = it }
                            .start()
                    }
                    if (!isCompleted) {
                        fullscreenBehaviour.run {
                            logger("onCompletion - isConnected = ${isConnected()}")
                            completed = true
                        }
                    }
                }
            }

            // Without window focus the content is treated as paused
            val event = if (focusFlow.collectAsState(initial = true).value) {
                lifecycleEvent.value
            } else {
                Lifecycle.Event.ON_PAUSE
            }
            val applyFlagSnapshot = remember { mutableStateOf(false) }

            val interactionStarted = remember { mutableStateOf(false) }

            ThemedContent {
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
        guard()
        val viewModel = viewModel()
        var error = viewModel.errorLiveData.value
        // Without a communication, the branch below cannot use it, so this case always takes the
        // forced-by-system path.
        if (!viewModel.isCommunicationInitialized) {
            // no communication => force close by system
            error = ShowError(
                type = ShowError.Type.FORCE_CLOSED_BY_SYSTEM
            )
        }
        if (error?.type == ShowError.Type.FORCE_CLOSED_BY_SYSTEM) {
            // The tracker comes from the application context because the communication may not
            // exist here.
            val tracker = (d_2.U(applicationContext) as SdkComponent).analyticsTracker()
            CoroutineScope(Dispatchers.IO).launch(block = ReportForcedClose(tracker, error))
        } else {
            (viewModel.communication.advertising as SdkComponent).analyticsTracker().run {
                if (error != null) {
                    // An earlier error is reported as a failed show, then replaced by
                    // ERROR_WHILE_SHOWING, which is what onClose receives.
                    track(EventFactory.showFailed(error), viewModel.communication.ad, null)
                    error = ShowError(ShowError.Type.ERROR_WHILE_SHOWING)
                }
                if (!viewModel.skipped && error == null) {
                    val analyticsAllowed = viewModel.communication.configProvider.get()?.isExternalAnalyticsEnabled()
                    // Only an explicit false aborts. A null config or a true value falls through
                    // to the show-closed event.
                    if (analyticsAllowed != null && analyticsAllowed == false) {
                        error = ShowError(ShowError.Type.FORCE_CLOSED_BY_APPLICATION)
                        track(
                            AnalyticEventMeta("show_aborted", hashMapOf("reason" to error.type.nameKey)),
                            viewModel.communication.ad,
                            null
                        )
                    } else {
                        track(
                            EventFactory.showClosed(ShowError.Type.FORCE_CLOSED_BY_APPLICATION.nameKey),
                            viewModel.communication.ad,
                            null
                        )
                    }
                }
            }
            // Runs after tracking, so onClose gets the final error value.
            viewModel.fullscreenBehaviour.onClose(error = error)
            val communicationId = viewModel.communication.communicationId
            AdCommunicationRegistry.logger("removeCommunication - id = $communicationId")
            AdCommunicationRegistry.communications.remove(communicationId)
        }
    }

    /**
     * Hides the system bars again when the activity is resumed
     */
    override fun onResume() {
        super.onResume()

        window?.let {
            with(WindowInsetsControllerCompat(it, it.decorView)) {
                hide(WindowInsetsCompat.Type.systemBars())
                b()
            }
        }
    }

    /**
     * Hides the system bars again and publishes the focus change
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // emit suspends, so it runs in a coroutine on the main thread, after the bars are hidden.
        CoroutineScope(Dispatchers.Main).launch {
            window?.let {
                with(WindowInsetsControllerCompat(it, it.decorView)) {
                    hide(WindowInsetsCompat.Type.systemBars())
                    b()
                }
            }
            focusFlow.emit(hasFocus)
        }
    }
}
