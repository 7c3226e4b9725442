package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.delay

// Polls once per second until the view is shown on screen.
internal suspend fun waitForViewShown(adView: IkmWidgetAdView): Boolean {
    // Only ever returns true; it keeps suspending for as long as the view is not shown.
    while (!adView.isShown) {
        delay(1000L)
    }
    return true
}
