/*
 * Hosts a full-screen Compose reward-claim screen whose session object is looked up in the SDK
 * registry from the launching intent. onCreate copies the session's config and rewards into a view
 * model that survives recreation, then builds the UI from three inputs: tracked lifecycle events,
 * window-focus and close signals pushed into shared flows, and the view model's event stream.
 * onWindowFocusChanged and onClose feed those flows from main-thread coroutines so the composition
 * reacts to them. onDestroy picks one of three reporting branches from the stored error and
 * whether a session was obtained. Two of those branches also remove the session from the registry.
 */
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
import app.ads4.AnalyticEventMeta
import app.ads4.ClaimRewardContent
import app.ads4.ClaimRewardViewModel
import app.ads4.ContractMarker
import app.ads4.CountdownTimer
import app.ads4.CurrentAppInfo
import app.ads4.CutoutPadding
import app.ads4.HostActivity
import app.ads4.LogConfig
import app.ads4.SdkRegistry
import core.ThemedContent
import core.setAppearance
import core.toAnalyticEvent
import io.tormera.sdk.AutoClaimAction
import io.tormera.sdk.ClaimRewardError
import io.tormera.sdk.ConnectionStatus
import io.tormera.sdk.HandleClaimRewardIllegalState
import io.tormera.sdk.NetworkRewardsLambda
import io.tormera.sdk.Reward
import io.tormera.sdk.TormeraAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ClaimRewardActivity : ComponentActivity(), ContractMarker, HostActivity, ViewTreeObserver.OnWindowFocusChangeListener {

    val logger = LogConfig()
    /**
     * Fed by onWindowFocusChanged and collected with an initial value of true, so the UI treats
     * the window as focused until the first emission. With no replay, a value emitted while
     * nothing collects is dropped.
     */
    val windowFocusFlow = MutableSharedFlow<Boolean>()
    /**
     * Collected with an initial value of true. onClose emits false, which re-keys the state-sync
     * effect that drives the exit transition.
     */
    val closeSignalFlow = MutableSharedFlow<Boolean>()
    val cutoutPadding = CutoutPadding()
    val viewModel: ClaimRewardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        logger.debug(toString())
        super.onCreate(savedInstanceState)

        // Any error posted here, including the one set just below, goes through onClose, so the
        // screen animates out and finishes. LiveData delivers it once the activity is started.
        viewModel.error.observe(this) { onClose() }

        // If no session can be resolved, the error is stored and onCreate returns before any UI,
        // listener or timer setup. onDestroy then finds a null communication and takes the
        // forced-close branch.
        val communication = try {
            SdkRegistry.fromIntent(intent)
        } catch (e: IllegalStateException) {
            // The communication is gone, e.g. after the process was restarted
            viewModel.error.value = ClaimRewardError(ClaimRewardError.Type.FORCE_CLOSED_BY_SYSTEM)
            return
        }

        viewModel.communication = communication
        // The config gives seconds and the view model needs milliseconds. A missing value gives 5
        // * 1000 = 5000 ms, and a configured 8 gives 8000 ms.
        viewModel.closeTimeoutMillis =
            (communication.config?.meta?.claimRewardCloseTimeoutSeconds ?: 5) * 1000
        viewModel.closeEnabled = communication.config?.meta?.claimRewardCloseEnabled ?: true

        // The handle returned here is kept so that both session-reporting branches of onDestroy
        // can invoke its block.
        viewModel.blockInvoker = communication.networkMonitor.addListener(
            NetworkRewardsLambda(viewModel, communication) as (Any?) -> Unit
        )
        viewModel.rewards = communication.rewards as MutableList<Reward>

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setAppearance(this)

        cutoutPadding.applyCutoutMode(this)

        // Back presses are consumed without any action
        onBackPressedDispatcher.addCallback(this) { }

        setContent {
            val host = this@ClaimRewardActivity

            // Starts at ON_CREATE. LifecycleObserverEffect receives it and is disposed and re-run
            // whenever the lifecycle owner changes.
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
            // Starts false and is synced by the effect below, which restarts each time the close
            // signal's value changes.
            val userChoice = remember { MutableTransitionState(false) }

            LaunchedEffect(
                key1 = isClosing.value,
                block = ClaimRewardStateSyncCoroutine(
                    stateHolder = userChoice,
                    state = isClosing
                )
            )

            LaunchedEffect(
                key1 = hasFocus.value,
                block = ClaimRewardVisibilityCoroutine(activity = host, state = hasFocus)
            )

            // While another window holds focus, the UI is told ON_PAUSE whatever the real
            // lifecycle event is. With focus, it gets the tracked event.
            val actualLifecycleState =
                if (hasFocus.value) lifecycleState.value
                else Lifecycle.Event.ON_PAUSE

            // Fallback text used for every state other than CurrentAppInfo.
            var content = ClaimRewardContent(
                stringResource(R.string.claim_reward_unavailable_title),
                stringResource(R.string.claim_reward_unavailable_message),
                stringResource(R.string.ok),
                null,
                null
            )
            // The view model's current state is the initial value, so the first frame renders that
            // state before any new event arrives.
            val stateFlow = host.viewModel.events.collectAsState(host.viewModel.state)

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
            // Only this state replaces the fallback text. The plural is chosen by position: in
            // English, 1 selects the singular form and 3 the plural form. The position and result
            // are passed along as well.
            if (currentState is CurrentAppInfo) {
                val title = stringResource(R.string.welcome_back_online)
                val rewardTitle = currentState.currentAppName
                val remainingRewards = currentState.position
                content = ClaimRewardContent(
                    title,
                    rewardTitle,
                    LocalContext.current.resources.getQuantityString(R.plurals.claim_rewards, remainingRewards),
                    remainingRewards,
                    currentState.result
                )
            }

            val haptic = LocalHapticFeedback.current
            // Shared by the click action, as its claim-in-progress flag, and by ComposeBlock, so
            // both read and write the same value.
            val clickState = remember { mutableStateOf(false) }

            val clickAction = ClaimRewardClickAction(
                claimInProgress = clickState,
                hapticFeedback = haptic,
                activity = host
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

        // Registered after setContent so the content view exists. onDestroy uses the same lookup
        // to unregister it.
        findViewById<FrameLayout>(android.R.id.content)
            ?.rootView
            ?.viewTreeObserver
            ?.addOnWindowFocusChangeListener(this)

        // Start the automatic claim timer
        if (communication.config?.meta?.claimRewardAutomaticAppsheetEnabled == true && viewModel.timer == null) {
            val timer = CountdownTimer(
                (communication.config.meta.claimRewardAutomaticAppsheetDelaySeconds ?: 3) * 1000L,
                AutoClaimAction(viewModel)
            )
            viewModel.timer = timer
            timer.start()
        }

        // Runs after all setup, including the timer, so the view model gets the rewards only once
        // everything is wired.
        viewModel.updateRewards(rewards = viewModel.rewards)
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.debug(toString())

        findViewById<FrameLayout>(android.R.id.content)
            ?.rootView
            ?.viewTreeObserver
            ?.removeOnWindowFocusChangeListener(this)

        // Marked closed before any reporting below runs.
        viewModel.closed = true

        var error = viewModel.error.value
        val communication = viewModel.communication

        // A null communication means onCreate returned early, and the forced-close type then
        // overrides any stored error.
        if (communication == null)
            error = ClaimRewardError(ClaimRewardError.Type.FORCE_CLOSED_BY_SYSTEM)

        when {
            // Closed by the system
            error != null && error.type == ClaimRewardError.Type.FORCE_CLOSED_BY_SYSTEM -> {
                // The handler runs in a fresh IO scope that is not bound to this activity, so it
                // can continue after destruction. Nothing runs when no reward is stored.
                val reward = TormeraAds.rewardStorage
                if (reward != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        HandleClaimRewardIllegalState(TormeraAds.eventTracker, error, reward)()
                    }
                }
            }

            // Error -> report the failure
            communication != null && error != null -> {
                // The order is: notify the listener, close the session, save the failure event as
                // OFFLINE, invoke the network handle, and remove the session from the registry
                // last.
                communication.listener.onRewardScreenFailed(error)
                communication.closed()

                communication.tracker
                    ?.saveEvent(error.toAnalyticEvent(), null, null, null, ConnectionStatus.OFFLINE, null)

                // Invokes the handle returned by networkMonitor.addListener in onCreate.
                viewModel.blockInvoker?.block?.invoke()
                SdkRegistry.removeCommunication(communication.id)
            }

            // No error -> report the close
            communication != null -> {
                // Both cases log cr_closed. A close not made by the user carries the
                // FORCE_CLOSED_BY_APPLICATION key as its reason, while a user close carries a null
                // reason.
                if (!viewModel.closedByUser) {
                    communication.tracker
                        ?.saveEvent(
                            AnalyticEventMeta(
                                "cr_closed",
                                hashMapOf("reason" to ClaimRewardError.Type.FORCE_CLOSED_BY_APPLICATION.nameKey)
                            ),
                            null, null, null, ConnectionStatus.OFFLINE, null
                        )
                } else {
                    communication.tracker
                        ?.saveEvent(
                            AnalyticEventMeta("cr_closed", hashMapOf("reason" to null)),
                            null, null, null, ConnectionStatus.OFFLINE, null
                        )
                }

                communication.listener.onRewardScreenClosed()
                communication.closed()

                viewModel.blockInvoker?.block?.invoke()
                SdkRegistry.removeCommunication(communication.id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Appearance is re-applied on every resume and again on every focus change.
        setAppearance(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // emit is a suspending call, so it runs in a main-thread coroutine. That scope is not tied
        // to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            setAppearance(this@ClaimRewardActivity)
            windowFocusFlow.emit(hasFocus)
        }
    }

    override fun onClose() {
        // Emitting false first starts the exit transition in the UI. finish follows 300 ms later
        // and triggers the reporting in onDestroy.
        CoroutineScope(Dispatchers.Main).launch {
            closeSignalFlow.emit(false)
            delay(300)
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
