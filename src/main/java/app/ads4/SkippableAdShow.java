/*
 * Runs a fullscreen skippable ad whose skip flag and skip delay come from the interstitial
 * settings of the SDK config snapshot at construction. When the show ends it releases resources
 * and reports to the show listener: completion on no error or on a forced close by the
 * application, failure otherwise. It never reports a reward, and on a state change it skips the ad
 * to completion.
 */
package app.ads4;

import io.tormera.sdk.AdInterruptAction;
import io.tormera.sdk.AdStateChangeLambda;
import io.tormera.sdk.ShowError;

import java.util.Objects;

public final class SkippableAdShow extends FullscreenAdBase {
    public final boolean skipAllowed;
    public final int skipAfterSeconds;

    public SkippableAdShow(AdSessionController adSessionController, LogConfig logConfig) {
        super(adSessionController, logConfig);
        MetaDTO configSnapshot = SdkHolder.getConfig();
        // Unlike rewarded ads, skipping defaults to allowed; only a config holding an explicit
        // false turns it off.
        boolean skipEnabled = true;
        if (configSnapshot != null) {
            Boolean playbackSkipInterstitialEnabled = configSnapshot.getPlaybackInterstitialSkipEnabled();
            if (playbackSkipInterstitialEnabled != null) {
                skipEnabled = playbackSkipInterstitialEnabled.booleanValue();
            }
        }
        this.skipAllowed = skipEnabled;
        MetaDTO configSnapshot2 = SdkHolder.getConfig();
        // The delay defaults to 5 seconds when the config or its interstitial delay is null; a
        // config value of 3 gives 3.
        int skipDelay = 5;
        if (configSnapshot2 != null) {
            Integer playbackSkipInterstitialDelay = configSnapshot2.getPlaybackSkipInterstitialDelaySeconds();
            if (playbackSkipInterstitialDelay != null) {
                skipDelay = playbackSkipInterstitialDelay.intValue();
            }
        }
        this.skipAfterSeconds = skipDelay;
    }

    @Override
    public final int getSkipAfterSeconds() {
        return this.skipAfterSeconds;
    }

    @Override
    public final boolean isSkipAllowed() {
        return this.skipAllowed;
    }

    @Override
    public final void handleShowResult(ShowError showError) {
        // Release runs before the listener is told anything, on every path.
        release();
        Objects.toString(showError == null ? null : showError.getType());
        this.logger.getClass();
        ShowListener2 showListener2 = this.config;
        if (showError == null) {
            showListener2.onShowCompleted();
        } else if (showError.getType() == ShowError.Type.FORCE_CLOSED_BY_APPLICATION) {
            showListener2.onShowCompleted();
        } else {
            showListener2.onShowFailed(showError);
        }
    }

    @Override
    public final void applyStateChange(AdStateChangeLambda adStateChangeLambda) {
        // A state change jumps this ad straight to its completion instead of pausing it.
        adStateChangeLambda.invoke(AdInterruptAction.SKIP_TO_COMPLETION);
    }
}
