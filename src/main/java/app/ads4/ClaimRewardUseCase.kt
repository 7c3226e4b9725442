package app.ads4

import kotlinx.coroutines.launch
import android.app.Activity
import io.tormera.sdk.ClaimRewardError
import io.tormera.sdk.ClaimRewardLambda
import io.tormera.sdk.ResetStateLambda
import java.util.UUID
import vm.CoroutineDispatcher

internal class ClaimRewardUseCase(
    val networkMonitor: NetworkMonitor2,
    val repository: Repository,
    val rewardsManager: RewardsManager,
    val rewardHandler: AppStoreClient,
    val dialogHelper: DialogHelper,
    val communicationFactory: ConfigProvider,
    val communicationSource: ContractMarker,
    val logger: Logger2
) {

    val mainDispatcher: CoroutineDispatcher = an.IoDispatchers.dispatcher

    init {
        networkMonitor.startMonitoring()
    }

    suspend fun claimReward(
        activity: Activity,
        rewardListener: com.dortalor.sdk.ik_sdk.a.k0_2,
        resetState: ResetStateLambda
    ) {
        // Connectivity is checked first, so an offline call fails before rewards are read.
        if (!networkMonitor.getState().isConnected) {
            throw ClaimRewardError(ClaimRewardError.Type.NO_CONNECTION)
        }

        // Only unclaimed rewards are offered. An empty list fails with its own error type.
        val unclaimedRewards = rewardsManager.getRewards().filter { !it.claimed }
        if (unclaimedRewards.isEmpty()) {
            throw ClaimRewardError(ClaimRewardError.Type.NO_UNCLAIMED_REWARDS)
        }

        // A fresh id per call keys this communication in the shared cache.
        val communicationId = UUID.randomUUID().toString()
        val communication = ClaimRewardCommunication(
            networkMonitor,
            communicationFactory,
            rewardHandler,
            dialogHelper,
            repository,
            rewardsManager,
            kotlin.collections.d_2.N0(unclaimedRewards),
            rewardListener,
            communicationSource,
            resetState,
            communicationId
        )
        // If the key is present, the call throws and leaves the existing entry untouched.
        if (SdkRegistry.cache.containsKey(communicationId)) {
            throw IllegalStateException("Claim reward screen already showing")
        }

        // The entry is stored before the launch, so it already exists when the launched task runs.
        SdkRegistry.cache.put(communicationId, communication)

        // claimReward returns once the task is launched. The screen runs on mainDispatcher and is
        // not awaited here.
        CommonUtils.createScope(mainDispatcher).launch(block = ClaimRewardLambda(this, rewardListener, activity, communication, null))
    }
}
