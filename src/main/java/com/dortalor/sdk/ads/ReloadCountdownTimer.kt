package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

/** The refresh timer of a house banner: when it runs out, [owner] reloads (TimerHandler). */
class ReloadCountdownTimer(val owner: DortaLorAdView) : CountdownTimer() {
    fun onTick(remainingMillis: Long) {
        AdLogger.logDebug("reload in $remainingMillis ms")
    }
}
