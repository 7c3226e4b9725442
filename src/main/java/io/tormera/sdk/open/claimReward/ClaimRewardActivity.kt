package io.tormera.sdk.open.claimReward

import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.music.mp3.audio.musicplayer.R
import app.ads4.AnalyticEvent
import core.AvailableRewardsState
import app.ads4.ClaimRewardContent
import app.ads4.ClaimRewardViewModel
import app.ads4.ContractMarker
import app.ads4.CountdownTimer
import app.ads4.CutoutPadding
import core.Logger
import core.SdkContainer
import app.ads4.SdkRegistry
import core.ThemedContent
import core.getClaimRewardScreenContent
import core.setAppearance
import core.toAnalyticEvent
import io.tormera.sdk.AutoClaimAction
import io.tormera.sdk.ClaimRewardError
import io.tormera.sdk.ConnectionStatus
import io.tormera.sdk.HandleClaimRewardIllegalState
import io.tormera.sdk.NetworkStateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ClaimRewardActivity : ComponentActivity(), ContractMarker, ViewTreeObserver.OnWindowFocusChangeListener {

    val logger = Logger()
    /**
     * No replay or buffer, so a value emitted while nothing collects is dropped; the composition
     * starts from its own initial value instead.
     */
    val windowFocusFlow = MutableSharedFlow<Boolean>()
    val closeSignalFlow = MutableSharedFlow<Boolean>()
    val cutoutPadding = CutoutPadding()
    val viewModel: ClaimRewardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        logger.d(this)
        super.onCreate(savedInstanceState)

        // Registered before the communication lookup so that the error set when the lookup fails
        // still closes the screen once the activity is started.
        viewModel.error.observe(this) { onClose() }

        val communication = try {
            SdkRegistry.fromIntent(intent)
        } catch (e: IllegalStateException) {
            // The communication is gone, e.g. after the process was restarted
            viewModel.error.value = ClaimRewardError(ClaimRewardError.Type.FORCE_CLOSED_BY_SYSTEM)
            // Returns before setContent and the timer; onDestroy then finds no communication and
            // takes the system-close path.
            return
        }

        viewModel.communication = communication
        viewModel.showAutoCloseAppSheet =
            communication.config.meta?.isExternalAnalyticsEnabled ?: true
        // The config holds seconds; a missing value gives 5 * 1000 = 5000 ms.
        viewModel.closeTimeoutMillis =
            (communication.config.meta?.claimRewardCloseTimeout ?: 5) * 1000
        viewModel.closeEnabled = communication.config.meta?.fullscreenCtaEnabled ?: true

        viewModel.setState(
            getClaimRewardScreenContent(
                rewards = communication.rewards,
                imageLoader = communication.imageLoader
            )
        )

        viewModel.networkToken = communication.networkMonitor.attach(
            observer = NetworkStateObserver(viewModel, communication)
        )
        viewModel.rewards = communication.rewards

        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setAppearance(this)

        cutoutPadding.attach(this)

        // Back presses are consumed without any action
        onBackPressedDispatcher.addCallback(this) { }

        setContent {
            val host = this@ClaimRewardActivity

            val lifecycleState = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
            val lifecycleOwner = LocalLifecycleOwner.current

            DisposableEffect(
                key1 = lifecycleOwner,
                effect = LifecycleObserverEffect(
                    owner = lifecycleOwner,
                    host = host,
                    lifecycleState = lifecycleState
                )
            )

            val hasFocus = host.windowFocusFlow.collectAsState(initial = true)
            val isClosing = host.closeSignalFlow.collectAsState(initial = true)
            val userChoice = remember { MutableTransitionState(false) }

            LaunchedEffect(
                key1 = isClosing.value,
                block = ClaimRewardStateSyncCoroutine(
                    userChoice = userChoice,
                    isClosing = isClosing
                )
            )

            LaunchedEffect(
                key1 = hasFocus.value,
                block = WindowFocusStateCoroutine(host = host, hasFocus = hasFocus)
            )

            // A window without focus is shown as paused even while the lifecycle is resumed.
            val actualLifecycleState =
                if (hasFocus.value) lifecycleState.value
                else Lifecycle.Event.ON_PAUSE

            // Fallback text used for every state other than AvailableRewardsState.
            var content = ClaimRewardContent(
                stringResource(R.string.claim_reward_unavailable_title),
                stringResource(R.string.claim_reward_unavailable_message),
                stringResource(R.string.ok),
                null,
                null
            )
            val stateFlow = host.viewModel.state.collectAsState(host.viewModel.initialState)

            val showDialog = remember { mutableStateOf(false) }

            LaunchedEffect(
                key1 = stateFlow.value,
                block = remember(stateFlow, showDialog) {
                    ClaimRewardErrorStateCoroutine(
                        stateFlow = stateFlow,
                        showDialog = showDialog
                    )
                }
            )

            val currentState = stateFlow.value
            if (currentState is AvailableRewardsState) {
                val title = stringResource(R.string.welcome_back_online)
                val rewardTitle = currentState.rewardTitle
                val remainingRewards = currentState.remainingRewards
                content = ClaimRewardContent(
                    title,
                    rewardTitle,
                    LocalContext.current.resources.getQuantityString(R.plurals.claim_rewards, remainingRewards),
                    remainingRewards,
                    currentState.image
                )
            }

            val haptic = LocalHapticFeedback.current
            val clickState = remember { mutableStateOf(false) }

            val clickAction = ClaimRewardClickAction(
                dialogState = clickState,
                hapticFeedback = haptic,
                host = host
            )

            ThemedContent(shouldFillMaxHeight = false) {
                ComposeBlock(
                    showDialog = showDialog,
                    host = host,
                    action = clickAction,
                    userChoice = userChoice,
                    lifecycleState = actualLifecycleState,
                    content = content,
                    clickState = clickState
                )
            }
        }

        findViewById<FrameLayout>(android.R.id.content)
            ?.rootView
            ?.viewTreeObserver
            ?.addOnWindowFocusChangeListener(this)

        // Start the automatic claim timer
        if (communication.config.isClaimAutomatic() && viewModel.timer == null) {
            val timer = CountdownTimer(
                (communication.config.meta?.claimRewardAutomaticAppsheetDelay ?: 3) * 1000L,
                AutoClaimAction(viewModel)
            )
            viewModel.timer = timer
            timer.start()
        }

        viewModel.updateRewards(newRewards = viewModel.rewards)
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.d(this)

        // Pairs with the listener added in onCreate.
        findViewById<FrameLayout>(android.R.id.content)
            ?.rootView
            ?.viewTreeObserver
            ?.removeOnWindowFocusChangeListener(this)

        // Set before any reporting so other holders of the ViewModel can see the screen is
        // finished.
        viewModel.closed = true

        var error = viewModel.error.value
        val communication = viewModel.communication

        // Without a communication there is nothing to report to, so this case is always treated as
        // a system-forced close, even when no error was recorded.
        if (communication == null)
            error = ClaimRewardError(ClaimRewardError.Type.FORCE_CLOSED_BY_SYSTEM)

        when {
            // Closed by the system
            error != null && error.type == ClaimRewardError.Type.FORCE_CLOSED_BY_SYSTEM -> {
                // The communication may be gone here, so the container is taken from the
                // application context and tracking runs on IO, outliving this activity.
                val container = SdkContainer.get(applicationContext)
                val reward = container.reward
                CoroutineScope(Dispatchers.IO).launch(
                    block = HandleClaimRewardIllegalState(
                        tracker = container.tracker(),
                        error = error,
                        reward = reward
                    )
                )
            }

            // Error -> report the failure
            communication != null && error != null -> {
                communication.listener.onRewardScreenFailed(error)
                communication.onClose()

                communication.container.tracker()
                    .track(error.toAnalyticEvent(), status = ConnectionStatus.OFFLINE)

                // Invokes the handle returned by networkMonitor.attach in onCreate.
                viewModel.networkToken()
                // Runs after the listener and tracker calls, which still use this communication.
                SdkRegistry.removeCommunication(communication.id)
            }

            // No error -> report the close
            communication != null -> {
                // A close the user did not trigger is reported with the
                // FORCE_CLOSED_BY_APPLICATION reason; a user close carries a null reason.
                if (!viewModel.closedByUser) {
                    communication.container.tracker()
                        .track(
                            AnalyticEvent(
                                "cr_closed",
                                hashMapOf("reason" to ClaimRewardError.Type.FORCE_CLOSED_BY_APPLICATION.value)
                            ),
                            status = ConnectionStatus.OFFLINE
                        )
                } else {
                    communication.container.tracker()
                        .track(
                            AnalyticEvent("cr_closed", hashMapOf("reason" to null)),
                            status = ConnectionStatus.OFFLINE
                        )
                }

                communication.listener.onRewardScreenClosed()
                communication.onClose()

                viewModel.networkToken()
                SdkRegistry.removeCommunication(communication.id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Appearance is reapplied on resume and on focus changes.
        setAppearance(this)
    }

    /**
     * Serves both as the Activity callback and as the view tree listener added in onCreate, so one
     * focus change can reach it twice.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        CoroutineScope(Dispatchers.Main).launch {
            setAppearance(this@ClaimRewardActivity)
            windowFocusFlow.emit(hasFocus)
        }
    }

    fun onClose() {
        CoroutineScope(Dispatchers.Main).launch {
            closeSignalFlow.emit(false)
            // Emitting false flips isClosing in the composition first; the 300 ms pause gives the
            // closing state time to show before the activity finishes.
            delay(300)
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
