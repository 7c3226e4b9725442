/*
 * Wraps a show listener for one ad type and logs completion, impressions, playback events and
 * rewards with that type before passing them on.
 */
package app.ads4

import io.tormera.sdk.AdType
import io.tormera.sdk.PlaybackEvent
import io.tormera.sdk.AdState
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.TormeraReward
import io.tormera.sdk.ShowError

/**
 * Resets the SDK's state to IDLE when a show ends, whether it completes or fails, then
 * forwards every event to the delegate.
 */
internal class ShowCallbackWrapper(
    private val delegate: ShowListener2,
    private val adSource: AdType
) : ShowListener2 {

    override fun onShowCompleted() {
        "Ad ${adSource} completed. Updating loading state" logg TormeraAds.logger

        // The global state is reset before the delegate runs, so the delegate already sees IDLE.
        TormeraAds.state = AdState.IDLE
        delegate.onShowCompleted()
    }

    override fun onShowFailed(error: ShowError) {
        TormeraAds.state = AdState.IDLE
        // The delegate receives a new ShowError built only from the original error's type.
        delegate.onShowFailed(ShowError(error.type))
    }

    override fun onShowImpression(impressionId: String) {
        "Ad ${adSource} passed impression with id $impressionId" logg TormeraAds.logger

        delegate.onShowImpression(impressionId)
    }

    override fun onShowPlaybackEvent(event: PlaybackEvent) {
        "Ad ${adSource} playback event '${event.name.lowercase()}'" logg TormeraAds.logger

        delegate.onShowPlaybackEvent(event)
    }

    override fun onUserEarnedReward(reward: TormeraReward) {
        "Ad ${adSource} reward earned with (name = '${reward.id}')" logg TormeraAds.logger

        delegate.onUserEarnedReward(reward)
    }
}
