package app.ads4

import android.app.Activity
import app.state.BlockInvoker
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.OfflineRewardUpdater
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class FullscreenAdBase(
    adSessionController: AdSessionController,
    logConfig: LogConfig
) : RewardAdController(adSessionController, logConfig), FullscreenAd {

    @JvmField var paused: Boolean = false
    var tracker: BlockInvoker? = null
    var activity: Activity? = null

    @JvmField val config: ShowListener2 = adSessionController.listener
    private val mainDispatcher = adSessionController.mainDispatcher

    /**
     * The show's CTA state (the network came back or was lost while the store page could open).
     * ShowListener2 has no callback for it, so it is only logged, on mainDispatcher.
     */
    fun dispatchState(state: Boolean) {
        CoroutineScope(mainDispatcher).launch {
            logger.debug("onShowStateChanged - $state")
        }
    }

    /** Closes the show-state registration (set at playback start) and lets go of the activity. */
    fun release() {
        tracker?.block?.invoke()
        tracker = null
        activity = null
    }

    /**
     * As the banner's updateOfflineReward: a call to action taken offline gives a reward to claim
     * later; once the store page opens ([storeOpens]) the pending one is withdrawn. Runs on
     * ioDispatcher.
     */
    fun updateOfflineReward(storeOpens: Boolean) {
        CoroutineScope(ioDispatcher).launch {
            OfflineRewardUpdater(this@FullscreenAdBase, storeOpens).update()
        }
    }

    override fun show(activity: Activity, ctaStyle: CtaStyle?) {
        this.activity = activity

        isConfigEnabled()

        Objects.toString(ctaStyle)

        ctaStyle?.let(::setClickSourceIfAllowed)

        // Without CTA permission the ad is only marked claimed. Otherwise it is marked rewarded,
        // the show state is reported, and the click is handled.
        if (!isConfigEnabled()) {
            this.claimed = true
        } else {
            this.rewarded = true
            dispatchState(isConfigEnabled())
            handleClick(activity)
        }
        updateOfflineReward(isConfigEnabled())
    }

}
