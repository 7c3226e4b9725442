/*
 * Reacts to the two outcomes of a claim prompt for one reward. On a claim it builds a
 * ClaimRewardOnClosedAction from the owning view model, the reward and the activity, then runs it
 * in a new coroutine on the view model's main dispatcher. On dismissal it starts no action.
 */
package app.ads4;

import io.tormera.sdk.ClaimRewardOnClosedAction;
import io.tormera.sdk.Reward;
import io.tormera.sdk.open.claimReward.ClaimRewardActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClaimRewardListener implements ClaimCallbacks {
    public final ClaimRewardViewModel owner;
    public final Reward reward;

    public final HostActivity activity;

    public ClaimRewardListener(ClaimRewardViewModel claimRewardViewModel, Reward reward, ClaimRewardActivity claimRewardActivity) {
        this.owner = claimRewardViewModel;
        this.reward = reward;
        this.activity = claimRewardActivity;
    }

    @Override // app.ads4.ClaimCallbacks
    public final void onClaimed() {
        ClaimRewardViewModel claimRewardViewModel = this.owner;
        claimRewardViewModel.logger.getClass();
        ClaimRewardOnClosedAction action = new ClaimRewardOnClosedAction(claimRewardViewModel, this.reward, this.activity);
        // A fresh scope is built on each claim, so the job is not a child of any scope held
        // elsewhere; launch returns at once and onClaimed does not wait for the action.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(claimRewardViewModel.mainDispatcher), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> action.run(continuation));
    }

    @Override // app.ads4.ClaimCallbacks
    public final void onDismissed() {
        // Dismissal starts no coroutine and builds no action, so nothing is run for the reward
        // here.
        this.owner.logger.getClass();
    }
}
