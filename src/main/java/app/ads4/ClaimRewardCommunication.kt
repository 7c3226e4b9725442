package app.ads4

import io.tormera.sdk.Reward
import com.dortalor.sdk.ik_sdk.ads.RewardListener

/**
 * Being a data class, equality covers every field, including the closed lambda and the rewards
 * list.
 */
internal data class ClaimRewardActivityCommunication(
    val networkMonitor: NetworkMonitor2,
    val configProvider: ValueAdapter,
    val appStore: AppStoreClient,
    val appSheetDisplayController: AppSheetDisplayController,
    val repository: AdRepository2,
    val rewardsManager: RewardManager,
    val rewards: List<Reward>,
    val listener: RewardListener,
    val imageLoader: ContractMarker,
    val closed: () -> Unit,
    val id: String,
)
