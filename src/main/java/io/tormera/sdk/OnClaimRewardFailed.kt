/*
 * Handles a failed reward claim. Any error that is not a ClaimRewardError is wrapped as
 * INTERNAL_ERROR and keeps its message. An event tagged OFFLINE is saved when a tracker is
 * present, and the listener is then told on the main thread.
 */
package io.tormera.sdk

import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import app.ads4.AdEventTracker
import core.toAnalyticEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnClaimRewardFailed(
    private val analytics: AdEventTracker?,
    private val adRequest: TormeraRewardListener,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val claimError = error as? ClaimRewardError ?: ClaimRewardError(
            ClaimRewardError.Type.INTERNAL_ERROR,
            error.message,
        )
        // A null analytics skips saving, but the listener is still notified.
        analytics?.saveEvent(claimError.toAnalyticEvent(), null, null, null, ConnectionStatus.OFFLINE, null)
        "onRewardScreenFailed with error: ${claimError.type.nameKey}".toString()
        CoroutineScope(Dispatchers.Main).launch {
            ClaimRewardErrorLambda(adRequest, claimError)()
        }
    }
}
