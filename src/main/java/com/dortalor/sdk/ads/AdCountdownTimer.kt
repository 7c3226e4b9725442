package com.dortalor.sdk.ads

import android.os.CountDownTimer
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

/** The house ad screen's close delay: once it has run out, the ad can be closed. */
class AdCountdownTimer(private val activity: DortaLorAdActivity) : CountDownTimer(5000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.closeDisabled = false
    }
}
