package core

import app.ads4.AnalyticEventMeta
import io.tormera.sdk.ClaimRewardError

/** The analytics event of a claim reward screen that starts (named like cr_click and cr_closed). */
internal object ClaimRewardShown {
    val event: AnalyticEventMeta
        get() = AnalyticEventMeta("cr_shown")
}

/** The analytics event of a failed reward claim: cr_failed with the error's reason. */
internal fun ClaimRewardError.toAnalyticEvent(): AnalyticEventMeta =
    AnalyticEventMeta("cr_failed", hashMapOf("reason" to type.nameKey))
