package com.dortalor.sdk.ik_sdk.ads3

import app.ads4.ShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import io.tormera.sdk.PlaybackEvent
import io.tormera.sdk.ShowError
import io.tormera.sdk.TormeraReward

/**
 * Hands a Tormera interstitial's show events to the SDK's listener under [screen] and Tormera's
 * network name: the impression as shown and impression, the end as dismissed, a failure as
 * NOT_VALID_ADS_TO_SHOW with the Tormera error's type. The adapter's show flag is cleared when
 * the show ends.
 */
internal class TormeraListenerWrapper(
    private val adapter: TormeraAdapter,
    private val listener: AdEventListener,
    private val screen: String,
) : ShowListener2 {
    override fun onShowImpression(impressionId: String) {
        listener.onAdShown(screen, adapter.adNetwork)
        listener.onAdImpression(screen, adapter.adNetwork)
    }

    override fun onShowCompleted() {
        adapter.setShowing(false)
        listener.onAdDismissed(screen, adapter.adNetwork)
    }

    override fun onShowFailed(showError: ShowError) {
        adapter.setShowing(false)
        val error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code, showError.type.name)
        listener.onAdShowFail(error, screen, adapter.adNetwork)
    }

    override fun onShowPlaybackEvent(playbackEvent: PlaybackEvent) = Unit

    override fun onUserEarnedReward(tormeraReward: TormeraReward) = Unit
}
