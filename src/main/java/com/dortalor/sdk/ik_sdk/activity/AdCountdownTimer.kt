/*
 * Counts down an ad's close delay once per second, showing whole seconds left in an optional
 * label, then shows the close mark and clears the activity's isCountingDown flag.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import kotlin.jvm.internal.Ref

internal class AdCountdownTimer(
    duration: Ref.LongRef,
    private val countdownText: TextView?,
    private val activity: IkmInterAdActivity,
) : CountDownTimer(duration.element, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 2500 ms left shows 2.
        countdownText?.text = (millisUntilFinished / 1000).toString()
    }

    @SuppressLint("SetTextI18n")
    override fun onFinish() {
        countdownText?.text = " (X) "
        activity.isCountingDown = false
    }
}
