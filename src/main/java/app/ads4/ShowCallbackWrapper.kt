package app.ads4

import io.tormera.sdk.AdType
import io.tormera.sdk.PlaybackEvent
import io.tormera.sdk.TormeraAds.Companion.AdState
import io.tormera.sdk.TormeraReward
import io.tormera.sdk.ShowError

/**
 * Resets the shared ReleasedState to IDLE when a show ends, whether it completes or fails, then
 * forwards every event to the delegate.
 */
internal class ShowCallbackWrapper(
    private val delegate: ShowListener2,
    private val adSource: AdType
) : ShowListener2 {

    override fun onShowCompleted() {
        "Ad ${adSource} completed. Updating loading state" logg ReleasedState.logger

        // State is reset before the delegate runs, so a delegate that starts another show sees
        // IDLE.
        ReleasedState.state = AdState.IDLE
        delegate.onShowCompleted()
    }

    override fun onShowFailed(error: ShowError) {
        ReleasedState.state = AdState.IDLE
        // The error is rebuilt from its type alone.
        delegate.onShowFailed(ShowError(error.type))
    }

    override fun onShowImpression(impressionId: String) {
        "Ad ${adSource} passed impression with id $impressionId" logg ReleasedState.logger

        delegate.onShowImpression(impressionId)
    }

    override fun onShowPlaybackEvent(event: PlaybackEvent) {
        "Ad ${adSource} playback event '${event.name.lowercase()}'" logg ReleasedState.logger

        delegate.onShowPlaybackEvent(event)
    }

    override fun onUserEarnedReward(reward: TormeraReward) {
        "Ad ${adSource} reward earned with (name = '${reward.id}')" logg ReleasedState.logger

        delegate.onUserEarnedReward(reward)
    }
}
