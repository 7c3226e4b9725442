/*
 * Runs a fullscreen rewarded ad, reading its skip settings from the SDK config snapshot at
 * construction and reporting the final outcome to the show listener. An error-free end with the
 * paused flag set first reports an earned reward, then completion. State changes are answered by
 * pausing the ad.
 */
package app.ads4;

import io.tormera.sdk.AdInterruptAction;
import io.tormera.sdk.AdStateChangeLambda;
import io.tormera.sdk.TormeraReward;
import io.tormera.sdk.Reward;
import io.tormera.sdk.ShowError;

import java.util.Objects;

public final class RewardedAdShow extends FullscreenAdBase {
    /**
     * Returned by isSkipAllowed; set from the rewarded skip flag.
     */
    public final boolean rewardOnComplete;
    public final int closeDelaySeconds;

    public RewardedAdShow(AdSessionController adSessionController, LogConfig logConfig) {
        super(adSessionController, logConfig);
        // Skip is off by default for rewarded ads: a null config or a null flag leaves false.
        MetaDTO configSnapshot = SdkHolder.getConfig();
        boolean skipEnabled = false;
        if (configSnapshot != null) {
            Boolean playbackSkipEnabled = configSnapshot.getPlaybackSkipRewardedEnabled();
            if (playbackSkipEnabled != null) {
                skipEnabled = playbackSkipEnabled.booleanValue();
            }
        }
        this.rewardOnComplete = skipEnabled;
        // The config is fetched again; with no config or no delay value the delay stays 5 seconds,
        // while a config delay of 10 gives 10.
        MetaDTO configSnapshot2 = SdkHolder.getConfig();
        int skipDelay = 5;
        if (configSnapshot2 != null) {
            Integer playbackSkipDelay = configSnapshot2.getPlaybackSkipRewardedDelaySeconds();
            if (playbackSkipDelay != null) {
                skipDelay = playbackSkipDelay.intValue();
            }
        }
        this.closeDelaySeconds = skipDelay;
    }

    @Override
    public final boolean isSkipAllowed() {
        return this.rewardOnComplete;
    }

    @Override
    public final int getSkipAfterSeconds() {
        return this.closeDelaySeconds;
    }

    @Override
    public final void handleShowResult(ShowError showError) {
        // Release runs first, before any listener call, whatever the outcome.
        release();
        Objects.toString(showError == null ? null : showError.getType());
        this.logger.getClass();
        ShowListener2 showListener2 = this.config;
        if (showError == null) {
            // The reward goes out only on an error-free end with paused set; a null stored reward
            // falls back to buildReward.
            if (this.paused) {
                Reward reward = this.reward;
                if (reward == null) {
                    reward = buildReward();
                }
                // The reward callback precedes onShowCompleted, so listeners see the reward before
                // completion.
                showListener2.onUserEarnedReward(new TormeraReward(reward.getId()));
            }
            showListener2.onShowCompleted();
            return;
        }
        // A forced close by the application counts as completion without a reward; any other error
        // type goes to onShowFailed.
        if (showError.getType() == ShowError.Type.FORCE_CLOSED_BY_APPLICATION) {
            showListener2.onShowCompleted();
        } else {
            showListener2.onShowFailed(showError);
        }
    }

    @Override
    public final void applyStateChange(AdStateChangeLambda adStateChangeLambda) {
        // Rewarded ads are paused on a state change rather than skipped to completion.
        adStateChangeLambda.invoke(AdInterruptAction.PAUSE_AD);
    }
}
