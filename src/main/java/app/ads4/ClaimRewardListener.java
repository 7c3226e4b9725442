package app.ads4;

import io.tormera.sdk.ClaimRewardOnClosedAction;
import io.tormera.sdk.Reward;
import io.tormera.sdk.open.claimReward.ClaimRewardActivity;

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
        vk.h_2.F(CommonUtils.createScope(claimRewardViewModel.mainDispatcher), null, null, new ClaimRewardOnClosedAction(claimRewardViewModel, this.reward, this.activity, null), 3);
    }

    @Override // app.ads4.ClaimCallbacks
    public final void onDismissed() {
        this.owner.logger.getClass();
    }
}
