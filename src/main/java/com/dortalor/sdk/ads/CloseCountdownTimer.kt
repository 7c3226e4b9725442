package com.dortalor.sdk.ads

import android.os.CountDownTimer

/** The close delay of a video open ad: counts the seconds down on the screen, then lets it be closed. */
class CloseCountdownTimer(private val adView: AdFragment) : CountDownTimer(5000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        adView.binding.value.interIKAdTimeAdText.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() {
        AdFragment.finishAd(adView)
    }
}
