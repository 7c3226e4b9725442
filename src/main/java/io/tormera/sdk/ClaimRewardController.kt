/*
 * Opens the claim-reward screen. ClaimRewardLambda records a shown event, notifies the reward
 * listener, then starts ClaimRewardActivity with an intent carrying the communication id, the host
 * window's display cutout mode and orientation extras.
 */
package io.tormera.sdk

import android.app.Activity
import android.content.Intent
import android.os.Build
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import app.ads4.ClaimRewardCommunication
import core.ClaimRewardShown
import app.ads4.ClaimRewardUseCase
import app.ads4.EventFactory.Companion.putOrientationExtra
import kotlinx.coroutines.CoroutineScope

class ClaimRewardController {
    internal class ClaimRewardLambda(
        private val useCase: ClaimRewardUseCase,
        private val listener: TormeraRewardListener,
        private val activity: Activity,
        private val communication: ClaimRewardCommunication
    ) {
        /**
         * The tracker event and the listener callback both run before startActivity, so they have
         * already fired even if starting the activity throws.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            // The tracker is nullable, so with no tracker the event is skipped but the listener is
            // still notified.
            useCase.tracker?.saveEvent(ClaimRewardShown.event, null, null, null, ConnectionStatus.OFFLINE, null)
            listener.onRewardScreenShown()
            val intent = Intent(activity, ClaimRewardActivity::class.java)
            intent.putExtra("CLAIM_REWARD_ID_INTENT_KEY", communication.id)
            // The display cutout mode is only forwarded on API 30 and above
            var cutoutMode: Int? = null
            if (Build.VERSION.SDK_INT >= 30) {
                cutoutMode = activity.window?.attributes?.layoutInDisplayCutoutMode
            }
            // Below API 30 this extra is stored as null, so the receiving activity must treat a
            // null value as no cutout mode.
            intent.putExtra("pAOKCM", cutoutMode)
            putOrientationExtra(activity, intent)
            activity.startActivity(intent)
        }
    }
}
