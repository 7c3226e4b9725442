package io.tormera.sdk

import android.app.Activity
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import app.ads4.ClaimRewardUseCase
import core.ReleasedState

internal suspend fun claimRewardsContinuation(activity: Activity, listener: TormeraRewardListener) {
    // Needs initialization to have stored the controller first; otherwise the !! throws
    // NullPointerException. The cast below throws unless the target is a ClaimRewardUseCase.
    val sdk = ReleasedState.sdk!!
    sdk.appSheetDisplayController.reloadCache()

    // the state goes back to IDLE once the reward screen is done
    (sdk.controller.target as ClaimRewardUseCase).claimReward(
        activity,
        listener,
        ResetStateLambda,
    )
}
