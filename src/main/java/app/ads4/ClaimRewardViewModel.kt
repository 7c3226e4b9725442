/*
 * Drives the reward-claiming screen: it holds a queue of rewards, shows the one at its head, and
 * closes the host once the queue is empty. showNextReward launches the claim flow for the head
 * reward on the main dispatcher. didClaimReward reports the claim to the communication listener,
 * drops that head, and then either closes or calls updateRewards, which turns the new head into a
 * CurrentAppInfo state. Every state change goes through updateState, which both emits to events
 * and stores the value in state. A load error parked in pendingCallback makes computeCanShow
 * return false until updateRewards clears it.
 */
package app.ads4

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.BlockInvoker
import io.tormera.sdk.ClaimRewardError
import io.tormera.sdk.ClaimRewardLaunchLambda
import io.tormera.sdk.LoadError
import io.tormera.sdk.TormeraReward
import io.tormera.sdk.Reward
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ClaimRewardViewModel : ViewModel() {

    @JvmField
    val logger = LogConfig()

    /**
     * Queue whose first element is the reward on show; it must be assigned before any method reads
     * it, or access throws.
     */
    lateinit var rewards: MutableList<Reward>

    @JvmField
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    val events = MutableSharedFlow<RewardState>()
    val isLoading = mutableStateOf(false)
    val error = MutableLiveData<ClaimRewardError?>()

    lateinit var communication: ClaimRewardCommunication
    var rewardsPending = false
    var state: RewardState = EmptyState.INSTANCE
    var closed = false
    var closedByUser = false
    var closeEnabled = true
    var closeTimeoutMillis = 5000
    var stopped = false
    var timer: CountdownTimer? = null
    var blockInvoker: BlockInvoker? = null
    var initialized = false
    var pendingCallback: LoadError? = null
    var claiming = false
    var attempts: Int = 0

    fun didClaimReward(reward: Reward, closeListener: HostActivity) {
        logger.debug("didClaimReward - claimed = " + reward.id)
        logger.debug("onUserClaimedReward with: " + reward.id)
        communication.listener.onUserClaimedReward(TormeraReward(reward.id))
        // Removing the head advances the queue: with 3 rewards, a claim leaves 2, and the next
        // state shows a count of 2.
        if (rewards.isNotEmpty()) {
            rewards.removeAt(0)
        }
        // After stop, the claim is still reported and dequeued, but the screen state is not
        // updated and the host is not closed.
        if (stopped) {
            return
        }
        if (rewards.isEmpty()) {
            closeActivity(closeListener)
        } else {
            updateRewards(rewards)
        }
    }

    suspend fun showNextReward(activity: ClaimRewardActivity, loadError: LoadError?) {
        isLoading.value = false
        // While claiming is set, this returns before any load error is recorded.
        if (this.claiming) {
            return
        }
        if (loadError != null) {
            this.pendingCallback = loadError
            return
        }
        val reward = getCurrentReward()
        if (reward == null) {
            closeActivity(closeListener = activity)
            return
        }
        withContext(this.mainDispatcher) {
            ClaimRewardLaunchLambda(this@ClaimRewardViewModel, reward, activity, ClaimRewardListener(this@ClaimRewardViewModel, reward, activity))()
        }
    }

    /**
     * rewards must not be empty, since first() throws on an empty list. When offline the state is
     * EmptyState.
     */
    fun updateRewards(rewards: List<Reward>) {
        this.pendingCallback = null
        this.claiming = false
        if (isReady()) {
            val imageLoader = communication.imageLoader
            val targetApp = rewards.first().advertising.targetApp
            val iconUrl = targetApp.iconUrl
            // Loads the head app's icon synchronously; a missing URL or a failed load leaves the
            // bitmap null.
            val load = iconUrl?.let { (imageLoader as AssetLoader).instantLoad(it).result.getOrNull() as ImageBitmap? }
            updateState(CurrentAppInfo(rewards.size, targetApp.storeName, load))
        } else {
            updateState(EmptyState.INSTANCE)
        }
    }

    fun isReady(): Boolean {
        return communication.networkMonitor.state.hasShow
    }

    fun updateState(state: RewardState) {
        logger.debug("state - value = $state")
        // The emit runs in a new main-dispatcher coroutine that is not awaited here; with the
        // default replay of zero, a collector that subscribes later misses this value, so the
        // state field holds the latest one.
        CoroutineScope(this.mainDispatcher).launch {
            events.emit(state)
        }
        this.state = state
    }

    fun closeActivity(closeListener: HostActivity) {
        isLoading.value = false
        val timer = this.timer
        if (timer != null) {
            timer.cancel()
        }
        this.timer = null
        this.closed = true
        closeListener.onClose()
    }

    fun computeCanShow(): Boolean {
        // isLoading doubles as the result: it is true only when the config allows showing and no
        // load error is pending.
        isLoading.value = this.communication.appSheetDisplayController.configProvider.isAllowed()
                && pendingCallback == null
        return this.isLoading.value
    }

    fun getCurrentReward(): Reward? {
        if (!isReady()) {
            return null
        }
        val rewards = this.rewards
        return if (rewards.isEmpty()) {
            null
        } else rewards.first()
    }
}
