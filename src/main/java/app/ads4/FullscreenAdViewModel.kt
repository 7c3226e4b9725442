package app.ads4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.tormera.sdk.AdStateChangeLambda
import io.tormera.sdk.AdType
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.DisplaySize
import io.tormera.sdk.FullscreenStateListener
import io.tormera.sdk.HideControlButtonsLambda
import io.tormera.sdk.ShowError
import io.tormera.sdk.TrackingEvent
import io.tormera.sdk.VASTAdPlayerCleanupAction
import io.tormera.sdk.VASTAdPlayerPauseAction
import io.tormera.sdk.VASTAdPlayerResumeAction
import io.tormera.sdk.VideoProgressEvent
import io.tormera.sdk.open.ads.AdActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.state.Closer

internal class FullscreenAdViewModel : ViewModel(), AdPlayerListener {

    init {
        // Class name is resolved eagerly; the value is not used.
        FullscreenAdViewModel::class.simpleName
    }

    private val lock = LogConfig()
    val isPlaying = mutableStateOf(false)
    val isVisible = mutableStateOf(false)
    val progress = mutableStateOf(0.0f)
    val duration = mutableStateOf(1.0f)
    val isMuted = mutableStateOf(false)
    val isSkipped = mutableStateOf(false)
    val isAborted = mutableStateOf(false)
    val errorLiveData = MutableLiveData<ShowError>()
    val canAutoPlay = mutableStateOf(false)
    val isLoaded = mutableStateOf(false)
    private val isEndscreenEnabled = mutableStateOf(false)
    
    private lateinit var _appInstallMeta: MutableState<AppInstallMeta>
    private var quartileIndex = 0
    var displayMode: DisplaySize? = null
    var playbackJob: Job? = null
    var pendingTimer: Timer? = null
    var progressTimer: Timer? = null
    var completed = false
    var claimedLater = false
    var skipped = false
    lateinit var adId: String
    lateinit var communication: AdActivityCommunication
    lateinit var adPlayer: AdPlayer
    lateinit var networkToken: Closer
    internal lateinit var fullscreenBehaviour: FullscreenAdBase

    override fun onCleared() {
        super.onCleared()

        // Without communication the player and trackers were never set up, so there is nothing to
        // release.
        if (!this::communication.isInitialized) return

        val player = adPlayer as VideoAdPlayer
        val action = VASTAdPlayerCleanupAction(player)
        player.scope.launch(block = action)
        // Closes the registration held in networkToken.
        networkToken.block.invoke()
        val tracker = fullscreenBehaviour.tracker
        // Closes the state listener registered at playback START; it is null if START never fired.
        tracker?.block?.invoke()
        fullscreenBehaviour.activity = null
    }

    fun onClaimLaterClick(activity: AdActivity) {
        // Requires the ad id to be set.
        adId.toString()
        // The pending timer is cancelled before the ad is marked as claimed later.
        cancelTimer()
        claimedLater = true
        val behaviour = fullscreenBehaviour
        val ctaStyle = CtaStyle.AUTO
        val readyState = behaviour.isReady()

        ctaStyle.toString()
        behaviour.setCtaStyle(ctaStyle)
        activity.finish()
    }

    fun showOverlayOrEndscreen(activity: AdActivity, displaySize: DisplaySize) {
        // Requires the ad id to be set.
        adId.toString()
        displaySize.toString()

        val behaviour = fullscreenBehaviour
        // The first display size constant maps to overlay and the second to endscreen; any further
        // constant throws.
        val ctaStyle = when (displaySize.ordinal) {
            0 -> CtaStyle.OVERLAY
            1 -> CtaStyle.ENDSCREEN
            else -> throw NoWhenBranchMatchedException()
        }

        behaviour.show(activity, ctaStyle)
        cancelTimer()
    }

    fun onPlaybackProgress(position: Float, total: Float) {
        // Duration starts at 1.0 as a placeholder and takes the real total from the first
        // callback.
        if (duration.value == 1.0f) {
            duration.value = total
        }
        
        progress.value = position
        // Position is still recorded after a skip, but no further progress events are sent.
        if (isSkipped.value) return
        
        val progressRatio = (position / total).toDouble()
        var factor = 1.0
        repeat(2) { factor *= 10.0 }

        // Rounds the ratio to two decimals (factor 100), e.g. 7.4 of 30 gives 0.2467, rounded to
        // 0.25, so the first quartile fires slightly early.
        val roundedProgress = Math.rint(progressRatio * factor) / factor
        
        val communication = this.communication
        val expectedFactor = quartileIndex
        // The index advances by one step per callback, so at most one event fires per call; a jump
        // from 0 to 0.8 emits START now and each later quartile on following callbacks.
        val progressEvent: VideoProgressEvent? = when {
            expectedFactor == 0 && roundedProgress > 0.0 -> {
                quartileIndex = expectedFactor + 1
                VideoProgressEvent.START
            }
            expectedFactor == 1 && roundedProgress >= 0.25 -> {
                quartileIndex = expectedFactor + 1
                VideoProgressEvent.FIRST_QUARTILE
            }
            expectedFactor == 2 && roundedProgress >= 0.5 -> {
                quartileIndex = expectedFactor + 1
                VideoProgressEvent.MIDPOINT
            }
            expectedFactor == 3 && roundedProgress >= 0.75 -> {
                quartileIndex = expectedFactor + 1
                VideoProgressEvent.THIRD_QUARTILE
            }
            else -> null
        }

        if (progressEvent != null) {
            val repo = communication.repository as CompositeTracker
            val trackingEvent = repo.getEvent()
            val event = progressEvent.trackingEvent
            val ad = communication.ad
            
            trackingEvent.track(event, ad, null)
            val metaTracker = repo.getAnalytics()
            val metaEvent = ShowEvents.showImpression
            val playbackEvent = progressEvent.playbackEvent
            val pairs = arrayOf(playbackEvent.name.lowercase(Locale.ROOT).let { api ->
                Pair("event", api)
            })
            val params = hashMapOf(*pairs)
            val meta = AnalyticEventMeta("show_playback", params)
            
            metaTracker.track(meta, ad, null)
            communication.listener.onShowPlaybackEvent(playbackEvent)
            
            // On START the ready state is refreshed and a state listener is registered; its
            // closeable is released in onCleared.
            if (progressEvent == VideoProgressEvent.START) {
                fullscreenBehaviour.let { behaviour ->
                    val isReady = behaviour.isReady()
                    behaviour.updateReadyState(isReady)
                    val block = FullscreenStateListener(behaviour)
                    val closeable = behaviour.stateNotifier.register(block)
                    behaviour.tracker = closeable
                }
            }
        }
    }

    fun onShowError(error: ShowError) {
        // Requires the ad id to be set.
        adId.toString()
        error.type.toString()
        errorLiveData.h(error)
    }

    fun updateState(isOnline: Boolean) {
        // A skipped ad switches to fullscreen, which also disables showEndscreen.
        displayMode = if (isSkipped.value) {
            DisplaySize.FULLSCREEN
        } else {
            DisplaySize.SMALL
        }

        val ad = communication.ad
        val id = (ad.advertising as Advertising).targetApp.appId
        val instantLoad = id?.let { (communication.imageLoader as AssetLoader).instantLoad(it) }
        val rewardsManager = communication.rewardsManager
        val rewards = rewardsManager.rewards
        val unclaimedRewardsCount = rewards.filter {
            !it.claimed
        }
        val size = unclaimedRewardsCount.size
        val isRewarded = ad.adType == AdType.REWARDED
        val iconBitmap = instantLoad?.result?.getOrNull()
        val advertising = ad.advertising as Advertising
        val storeProduct = AppStoreProduct(advertising)
        val meta = AppInstallMeta(displayMode, isOnline, isRewarded, iconBitmap, size, storeProduct)
        
        // Later calls update the same state object so existing observers see the change instead of
        // holding a stale one.
        if (this::_appInstallMeta.isInitialized) {
            _appInstallMeta.value = meta
        } else {
            _appInstallMeta = mutableStateOf(meta)
        }
    }

    private fun cancelTimer() {
        pendingTimer?.cancel()
        pendingTimer = null
    }

    /**
     * Throws until updateState has run at least once.
     */
    val appInstallMeta: MutableState<AppInstallMeta>
        get() = _appInstallMeta

    fun startAutoPlay() {
        if (canAutoPlay.value) {
            // Each call uses a new IO scope; the job is kept in playbackJob, and a second call
            // replaces the reference.
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            val block = HideControlButtonsLambda(this)

            playbackJob = coroutineScope.launch(block = block)
        }
    }

    fun pause() {
        val player = adPlayer as VideoAdPlayer
        val action = VASTAdPlayerPauseAction(player)
        player.scope.launch(block = action)
        progressTimer?.cancel()
    }

    fun resume() {
        val player = adPlayer as VideoAdPlayer
        val action = VASTAdPlayerResumeAction(player)
        player.scope.launch(block = action)
        progressTimer?.start()
    }

    /**
     * The abort is reported with reason SKIPPED, and the SKIP tracking event is sent before the
     * state flags change.
     */
    fun skip() {
        val repo = communication.repository as CompositeTracker
        val metaTracker = repo.getAnalytics()
        val metaEvent = ShowEvents.showImpression
        val type = ShowError.Type.SKIPPED
        val pairs = arrayOf(Pair("reason", type.nameKey))
        val params = hashMapOf(*pairs)
        val meta = AnalyticEventMeta("show_aborted", params)
        
        metaTracker.track(meta, communication.ad, null)
        val eventTracker = repo.getEvent()
        eventTracker.track(TrackingEvent.SKIP, communication.ad, null)
        
        isSkipped.value = true
        isAborted.value = true
        isPlaying.value = false
        
        skipped = true
    }

    fun showEndscreen() {
        // Runs only when the endscreen is enabled and the ad has not switched to fullscreen.
        if (!isEndscreenEnabled.value || displayMode == DisplaySize.FULLSCREEN) return
        val block = AdStateChangeLambda(this)
        fullscreenBehaviour.addStateChangeListener(block)
    }
}
