package app.ads4

import android.app.Activity
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.OfflineRewardClickSourceUpdater
import io.tormera.sdk.Reward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timing.Clock

internal abstract class RewardAdController(
    adController: BaseAdController,
    @JvmField val logger: LogConfig,
) {
    public val ad = adController.ad
    @JvmField public var reward: Reward? = null


    private val configProvider = adController.configProvider
    private val networkMonitor = adController.networkMonitor
    private val appStoreManager = adController.appStoreManager
    val rewardsManager = adController.rewardsManager
    private val ioDispatcher = adController.ioDispatcher

    public var rewarded: Boolean = false
    public var claimed: Boolean = false

    public var clickSource: CtaStyle? = null

    public fun handleClick(activity: Activity) {
        appStoreManager.onlineAppStore(
            activity = activity,
            clickSource = clickSource,
            completion = {}
        )
    }

    /**
     * Example: with no source the threshold is 99, so value 3 is accepted. A later 5 or 3 is
     * rejected, and 1 is accepted.
     */
    public fun setClickSourceIfAllowed(clickSource: CtaStyle) {
        // A lower value takes precedence; without a current source any value below 99 is accepted
        val currentClickSource = this.clickSource?.value ?: 99
        if (clickSource.value < currentClickSource) {
            this.clickSource = clickSource

            // Persisted asynchronously on ioDispatcher, so the caller is never blocked.
            CoroutineScope(ioDispatcher).launch {
                OfflineRewardClickSourceUpdater(this@RewardAdController).invoke()
            }
        }
    }

    public fun buildReward(): Reward {
        // Each call builds a new unclaimed Reward stamped with the current time and the click
        // source at that moment.
        return Reward(
            id = ad.adId ?: ad.advertising.id,
            adType = ad.adType,
            claimed = false,
            timestamp = Clock.now(),
            advertising = ad.advertising,
            clickSource = clickSource
        )
    }

    public fun isConfigEnabled(): Boolean {
        return networkMonitor.state.hasShow
    }
}
