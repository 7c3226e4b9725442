/*
 * Suspends for the whole duration with no per-second updates, then shows the close mark and clears
 * isCountingDown.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun closeCountdown(
    duration: Ref.LongRef,
    countdownText: TextView?,
    activity: IkmInterAdActivity,
) {
    delay(duration.element)
    countdownText?.text = " (X) "
    activity.isCountingDown = false
}
