/*
 * Begins a claim-reward flow. claimReward checks connectivity and collects the unclaimed rewards,
 * then bundles them with the listener and reset callback into a ClaimRewardCommunication under a
 * fresh UUID. It stores that in SdkRegistry.cache and launches the controller on the main
 * dispatcher. It throws ClaimRewardError with NO_CONNECTION or NO_UNCLAIMED_REWARDS before
 * anything is registered.
 */
package app.ads4

import kotlinx.coroutines.launch
import android.app.Activity
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import core.ManifestSynchronizer
import io.tormera.sdk.ClaimRewardController
import io.tormera.sdk.ClaimRewardError
import io.tormera.sdk.ResetStateLambda
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class ClaimRewardUseCase(
    val networkMonitor: NetworkMonitor2,
    val rewardsManager: RewardManager,
    val appSheetDisplayController: AppSheetDisplayController,
    val communicationFactory: ManifestSynchronizer,
    val communicationSource: ContractMarker,
    val tracker: AdEventTracker?,
    val logger: Logger2
) {

    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    init {
        // Monitoring starts at construction, so the network state is being tracked before
        // claimReward first reads it.
        networkMonitor.startMonitoring()
    }

    suspend fun claimReward(
        activity: Activity,
        rewardListener: TormeraRewardListener,
        resetState: ResetStateLambda
    ) {
        if (!networkMonitor.state.hasShow) {
            throw ClaimRewardError(ClaimRewardError.Type.NO_CONNECTION)
        }

        // Claimed rewards are dropped here. An empty remainder ends the call with an error rather
        // than showing a screen.
        val unclaimedRewards = rewardsManager.getRewards().filter { !it.claimed }
        if (unclaimedRewards.isEmpty()) {
            throw ClaimRewardError(ClaimRewardError.Type.NO_UNCLAIMED_REWARDS)
        }

        val communicationId = UUID.randomUUID().toString()
        val communication = ClaimRewardCommunication(
            networkMonitor,
            communicationFactory.manifest,
            tracker,
            rewardsManager,
            appSheetDisplayController,
            unclaimedRewards.toMutableList(),
            rewardListener,
            communicationSource,
            resetState,
            communicationId
        )
        // The key is a new random UUID, so a clash with a cached entry is unlikely.
        if (SdkRegistry.cache.containsKey(communicationId)) {
            throw IllegalStateException("Claim reward screen already showing")
        }

        SdkRegistry.cache.put(communicationId, communication)

        // launch returns at once, so claimReward finishes before the screen does. The new scope is
        // not the caller's, so cancelling the caller does not cancel this job.
        CoroutineScope(mainDispatcher).launch {
            ClaimRewardController.ClaimRewardLambda(this@ClaimRewardUseCase, rewardListener, activity, communication).invoke(this)
        }
    }
}
