/*
 * Holds a fullscreen ad's playback and display state as Compose state values and turns player
 * callbacks into ad tracking and analytics. Progress updates step a private counter that emits the
 * start, quartile and midpoint events at most once each, through the communication's repository
 * and listener. Skip, pause, resume, claim-later and overlay or endscreen actions go to the player
 * or to fullscreenBehaviour. The lateinit fields communication, adId, networkToken and
 * fullscreenBehaviour must be set before most methods run. updateState rebuilds the app-install
 * metadata, blocking its caller while rewards are read.
 */
package app.ads4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.tormera.sdk.AdStateChangeLambda
import io.tormera.sdk.AdType
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.DisplaySize
import io.tormera.sdk.FullscreenStateListener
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.state.BlockInvoker

internal class FullscreenAdViewModel : ViewModel(), AdPlayerListener {

    init {
        // Class name is resolved eagerly; the value is not used.
        FullscreenAdViewModel::class.simpleName
    }

    val logger = LogConfig()
    val isPlaying = mutableStateOf(false)
    val isVisible = mutableStateOf(false)
    val progress = mutableStateOf(0.0f)
    /**
     * Starts at 1.0f as a sentinel; onPlaybackProgress overwrites it with the player's total while
     * it still holds that value.
     */
    val duration = mutableStateOf(1.0f)
    val isMuted = mutableStateOf(false)
    val isSkipped = mutableStateOf(false)
    val isAborted = mutableStateOf(false)
    val errorLiveData = MutableLiveData<ShowError>()
    val canAutoPlay = mutableStateOf(false)
    val isLoaded = mutableStateOf(false)
    val _isEndscreenEnabled = mutableStateOf(false)
    
    /**
     * Created by the first updateState call; reading appInstallMeta earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _appInstallMeta: MutableState<AppInstallMeta>
    /**
     * Number of progress events already sent, from 0 to 4; each value allows only the next event,
     * so none repeats.
     */
    private var quartileIndex = 0
    var displayMode: DisplaySize? = null
    var playbackJob: Job? = null
    var pendingTimer: CountdownTimer? = null
    var progressTimer: CountdownTimer? = null
    var completed = false
    var claimedLater = false
    var skipped = false
    lateinit var adId: String
    lateinit var communication: AdActivityCommunication
    var adPlayer: AdPlayer? = null
    lateinit var networkToken: BlockInvoker
    internal lateinit var fullscreenBehaviour: FullscreenAdBase

    override fun onCleared() {
        super.onCleared()

        // Past this check networkToken and fullscreenBehaviour are read without checks, so they
        // must be set whenever communication is.
        if (!this::communication.isInitialized) return

        (adPlayer as? VideoAdPlayer)?.let { player ->
            val action = VASTAdPlayerCleanupAction(player)
            // Cleanup is launched on the player's own scope and is not awaited here.
            player.scope.launch { action() }
        }
        networkToken.block.invoke()
        val tracker = fullscreenBehaviour.tracker
        // The tracker stays null unless playback reached START, hence the null-aware call.
        tracker?.block?.invoke()
        // Drops the activity reference so the behaviour no longer holds it once this view model is
        // cleared.
        fullscreenBehaviour.activity = null
    }

    fun onClaimLaterClick(activity: AdActivity) {
        // Requires the ad id to be set.
        adId.toString()
        // Only the pending timer is stopped before the activity finishes; the progress timer is
        // left alone.
        cancelTimer()
        claimedLater = true
        val behaviour = fullscreenBehaviour
        val ctaStyle = CtaStyle.AUTO
        ctaStyle.toString()
        behaviour.setClickSourceIfAllowed(ctaStyle)
        activity.finish()
    }

    fun showOverlayOrEndscreen(activity: AdActivity, displaySize: DisplaySize) {
        // Requires the ad id to be set.
        adId.toString()
        displaySize.toString()

        val behaviour = fullscreenBehaviour
        // Ordinal 0 shows the overlay and 1 the endscreen; a display size with any higher ordinal
        // throws.
        val ctaStyle = when (displaySize.ordinal) {
            0 -> CtaStyle.OVERLAY
            1 -> CtaStyle.ENDSCREEN
            else -> throw NoWhenBranchMatchedException()
        }

        behaviour.show(activity, ctaStyle)
        cancelTimer()
    }

    override fun onPlaybackProgress(position: Float, total: Float) {
        if (duration.value == 1.0f) {
            duration.value = total
        }
        
        progress.value = position
        // After a skip the progress value still updates, but no further playback events are
        // tracked.
        if (isSkipped.value) return
        
        // Factor becomes 100, so the ratio is rounded to two decimals: position 24.9 of 100 gives
        // 0.249, rint(24.9)/100 = 0.25, and FIRST_QUARTILE fires slightly early.
        val progressRatio = (position / total).toDouble()
        var factor = 1.0
        repeat(2) { factor *= 10.0 }

        val roundedProgress = Math.rint(progressRatio * factor) / factor
        
        val communication = this.communication
        val expectedFactor = quartileIndex
        // At most one event per call: if the first update already reads 0.8, only START is sent,
        // and the next updates with ratio at least 0.25 send the first quartile, midpoint and
        // third quartile one at a time.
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
            // The event's tracking URLs (progressEvent.trackingEvent) are saved as ad events, and
            // the analytic event is saved.
            val ad = communication.ad
            communication.repository.event.track(progressEvent.trackingEvent, ad, fullscreenBehaviour.clickSource)
            val metaTracker = communication.repository.analytics
            val metaEvent = ShowEvents.showImpression
            val playbackEvent = progressEvent.playbackEvent
            // Locale.ROOT keeps the lowercased event name independent of the device language.
            val pairs = arrayOf(playbackEvent.name.lowercase(Locale.ROOT).let { api ->
                Pair("event", api)
            })
            val params = hashMapOf<String, Any?>(*pairs)
            val meta = AnalyticEventMeta("show_playback", params)
            
            metaTracker.track(meta, ad, null)
            communication.listener.onShowPlaybackEvent(playbackEvent)
            
            // On START a network state listener is registered; its closeable is released in
            // onCleared.
            if (progressEvent == VideoProgressEvent.START) {
                fullscreenBehaviour.let { behaviour ->
                    val block = FullscreenStateListener(behaviour)
                    val closeable = communication.networkMonitor.addListener { block(it as ShowState) }
                    behaviour.tracker = closeable
                }
            }
        }
    }

    override fun onShowError(error: ShowError) {
        // Requires the ad id to be set.
        adId.toString()
        error.type.toString()
        // postValue lets this run off the main thread; if several errors arrive before delivery,
        // observers see only the last.
        errorLiveData.postValue(error)
    }

    fun updateState(isOnline: Boolean) {
        // After a skip the mode is FULLSCREEN, which makes showEndscreen return early.
        displayMode = if (isSkipped.value) {
            DisplaySize.FULLSCREEN
        } else {
            DisplaySize.SMALL
        }

        val ad = communication.ad
        val id = (ad.advertising as Advertising).targetApp.iconUrl
        // Loading is tried only when the target app has an icon URL; the bitmap is null when there
        // is none, the load failed or the result is not an ImageBitmap.
        val instantLoad = id?.let { (communication.imageLoader as AssetLoader).instantLoad(it) }
        val rewardsManager = communication.rewardsManager
        // Blocks the calling thread until the rewards are read on the IO dispatcher.
        val rewards = runBlocking(Dispatchers.IO) { rewardsManager.getRewards() }
        val unclaimedRewardsCount = rewards.filter {
            !it.claimed
        }
        val size = unclaimedRewardsCount.size
        val isRewarded = ad.adType == AdType.REWARDED
        val iconBitmap = instantLoad?.result?.getOrNull() as? ImageBitmap
        val advertising = ad.advertising as Advertising
        // A null ad id becomes an empty string.
        val storeProduct = AdWithId(ad.adId.orEmpty(), advertising)
        val meta = AppInstallMeta(displayMode, isOnline, isRewarded, iconBitmap, size, storeProduct)
        
        // Later calls update the same state object, so Compose readers already holding
        // appInstallMeta see the new value.
        if (this::_appInstallMeta.isInitialized) {
            _appInstallMeta.value = meta
        } else {
            _appInstallMeta = mutableStateOf(meta)
        }
    }

    fun isCommunicationInitialized(): Boolean = this::communication.isInitialized

    private fun cancelTimer() {
        pendingTimer?.cancel()
        pendingTimer = null
    }

    val appInstallMeta: MutableState<AppInstallMeta>
        get() = _appInstallMeta

    /**
     * Nothing is launched when auto-play is off, and playbackJob keeps its previous value; the
     * scope is not stored, so only playbackJob can cancel the delay.
     */
    fun startAutoPlay() {
        if (canAutoPlay.value) {
            val coroutineScope = CoroutineScope(Dispatchers.IO)

            // The body of HideControlButtonsLambda (its compiled frame stays out): auto-play
            // turns off two seconds later.
            playbackJob = coroutineScope.launch {
                delay(2000L)
                canAutoPlay.value = false
            }
        }
    }

    /**
     * The player pause runs asynchronously on the player's scope, while the progress timer is
     * cancelled at once.
     */
    fun pause() {
        (adPlayer as? VideoAdPlayer)?.let { player ->
            val action = VASTAdPlayerPauseAction(player)
            player.scope.launch { action() }
        }
        progressTimer?.cancel()
    }

    fun resume() {
        (adPlayer as? VideoAdPlayer)?.let { player ->
            val action = VASTAdPlayerResumeAction(player)
            player.scope.launch { action() }
        }
        // Restarts the progress timer cancelled by pause, after launching the player resume.
        progressTimer?.start()
    }

    fun skip() {
        val metaTracker = communication.repository.analytics
        val metaEvent = ShowEvents.showImpression
        val type = ShowError.Type.SKIPPED
        // The abort reason is the SKIPPED type's nameKey, sent as the show_aborted analytics event
        // after the SKIP tracking event.
        val pairs = arrayOf(Pair("reason", type.nameKey))
        val params = hashMapOf<String, Any?>(*pairs)
        val meta = AnalyticEventMeta("show_aborted", params)
        
        communication.repository.event.track(TrackingEvent.SKIP, communication.ad, fullscreenBehaviour.clickSource)
        metaTracker.track(meta, communication.ad, null)
        
        // Setting isSkipped stops further progress events in onPlaybackProgress and makes the next
        // updateState choose FULLSCREEN.
        isSkipped.value = true
        isAborted.value = true
        isPlaying.value = false
        
        skipped = true
    }

    fun showEndscreen() {
        // A null displayMode, before any updateState, does not block the endscreen; only a
        // disabled endscreen or FULLSCREEN mode does.
        if (!_isEndscreenEnabled.value || displayMode == DisplaySize.FULLSCREEN) return
        val block = AdStateChangeLambda(this)
        fullscreenBehaviour.applyStateChange(block)
    }
}
