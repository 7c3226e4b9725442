/*
 * Immutable bundle handed around when rewards are claimed, carrying the managers, reward list,
 * listener, close callback and id; only config and tracker may be null.
 */
package app.ads4

import io.tormera.sdk.Reward
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener

internal data class ClaimRewardCommunication(
    val networkMonitor: NetworkMonitor2,
    val config: ManifestDTO?,
    val tracker: AdEventTracker?,
    val rewardsManager: RewardManager,
    val appSheetDisplayController: AppSheetDisplayController,
    val rewards: List<Reward>,
    val listener: TormeraRewardListener,
    val imageLoader: ContractMarker,
    val closed: () -> Unit,
    val id: String,
)
