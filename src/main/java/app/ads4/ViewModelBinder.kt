package app.ads4

import android.app.Activity
import io.tormera.sdk.BannerUpdateOfflineRewardCoroutine
import io.tormera.sdk.CtaStyle
import kotlinx.coroutines.launch

internal class ViewModelBinder(controller: BannerController, logger: LogConfig) : RewardAdController(controller, logger) {
    // Read once here. Later changes to controller.bannerStorage are not seen.
    val sessionState: PreferenceStore = controller.bannerStorage

    private val networkMonitor = controller.networkMonitor

    /** Set once the store page was opened for this ad. */
    var storeOpened = false

    /** The store page opens only while the device is online. */
    fun shouldOpenStore(): Boolean = networkMonitor.state.hasShow

    /** A click keeps its source, the banner's button taking precedence over the banner. */
    fun onClick(clickSource: CtaStyle?) {
        clickSource?.let { setClickSourceIfAllowed(it) }
    }

    fun openStore(activity: Activity) = handleClick(activity)

    /**
     * A click whose store page opened withdraws an offline click's reward; an offline click keeps
     * a reward for the ad and shows the banner as clicked.
     */
    fun updateClickState(storeOpened: Boolean) = updateOfflineReward(storeOpened)

    /** Launches an update of whether an offline reward is provided. */
    fun updateOfflineReward(hasOfflineReward: Boolean) {
        // Returns immediately; the update runs in a scope built from ioDispatcher.
        CoroutineBuilders.scopeOf(ioDispatcher).launch { BannerUpdateOfflineRewardCoroutine(this@ViewModelBinder, hasOfflineReward)() }
    }
}
