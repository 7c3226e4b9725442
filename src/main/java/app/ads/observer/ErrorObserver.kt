package app.ads.observer

import androidx.lifecycle.Observer
import io.tormera.sdk.ClaimRewardError
import io.tormera.sdk.ShowError
import io.tormera.sdk.open.ads.AdActivity
import io.tormera.sdk.open.claimReward.ClaimRewardActivity

/**
 * Closes the ad activity ([guard] 0) or the claim reward activity (any other [guard]) when an error arrives.
 */
class ErrorObserver(
    private val owner: androidx.activity.a_2,
    private val guard: Int
) : Observer<Any?> {
    /**
     * The owner is cast by [guard]. A mismatched owner, or a value of the wrong error type, throws
     * ClassCastException before finish runs.
     */
    override fun onChanged(value: Any?) {
        when(guard) {
            0 -> {
                val activity = owner as AdActivity
                val error = value as ShowError?
                // The error text is built but not kept
                "onError - " + error?.type
                activity.k
                // Runs even when the error is null, because error?.type just yields null.
                activity.finish()
            }

            else -> {
                val activity = owner as ClaimRewardActivity
                val error = value as ClaimRewardError?
                // The error text is built but not kept
                "onError - " + error?.type
                activity.g
                activity.finish()
            }
        }
    }
}
